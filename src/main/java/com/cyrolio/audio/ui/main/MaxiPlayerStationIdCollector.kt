/*
 * Turns each playable into the station id to emit, looking the station up through the view model's
 * repository and storing it as the view model's current station. Podcast episodes and failed
 * lookups emit nothing.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

// Maps each playable to the station id to emit, storing the loaded station on the view model.
internal class MaxiPlayerStationIdCollector(
    private val downstream: FlowCollector<Int>,
    private val model: MaxiPlayerViewModel,
) : FlowCollector<Playable> {
    override suspend fun emit(value: Playable) {
        val station = when (value) {
            is Playable.Station -> {
                // currentStation is overwritten even when the lookup fails, so it becomes null
                // rather than keeping the previous station.
                val station = model.stationRepo.getStation(value.id, false).getOrNull()
                model.currentStation = station
                // Prefers the first split's id; with no station or no splits it falls back to
                // value.id.
                station?.splits?.firstOrNull()?.stationId ?: value.id
            }
            is Playable.OnDemand -> {
                // A null stationCode emits nothing and leaves currentStation untouched.
                value.stationCode?.let { stationCode ->
                    val station = model.stationRepo.getStation(stationCode).getOrNull()
                    model.currentStation = station
                    station?.splits?.firstOrNull()?.stationId ?: station?.id
                }
            }
            is Playable.PodcastEpisode -> null
        }
        // Null ids are dropped here.
        station?.let { downstream.emit(it) }
    }
}
