/*
 * Emits combined live now-playing data for a list of stations. Each station gets its own
 * subscription driven by its own InfiniteTicker, and combineLiveStations merges them.
 * liveStationsStart(stations) runs before the combined flow is collected.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station
import app.model.getIds
import app.podcast2.StationSplitRepository
import com.cyrolio.audio.ticker.InfiniteTicker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<List<HeroStation?>>.emitLiveStations(
    model: OnAirViewModel,
    stations: List<Station>
) {
    emitAll(
        combineLiveStations(
            // One now-playing flow per station
            flows = stations.map { station ->
                model.nowPlayingManager.subscribe(
                    InfiniteTicker(),
                    station.id,
                    // Split stations are subscribed by id only, without their station model
                    station = station.takeIf { station.id !in StationSplitRepository.splitStations.getIds() }
                )
            }.toList().toTypedArray()
        ).onStart {
            // Runs in the downstream collector's scope before combined values start, so anything
            // it emits reaches the collector first.
            liveStationsStart(stations)
        }
    )
}
