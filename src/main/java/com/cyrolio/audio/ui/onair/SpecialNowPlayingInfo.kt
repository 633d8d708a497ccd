/*
 * Streams now-playing display state for one hero station. It subscribes by station id with a fresh
 * InfiniteTicker and drops null values. NowPlayingInfoFlow then maps each remaining station to a
 * UiState.Data that is emitted here.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.ticker.InfiniteTicker
import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun FlowCollector<UiState<HeroStationNowPlaying>>.emitNowPlayingInfo(
    model: OnAirViewModel,
    hero: HeroStationSwitcherStation
) {
    // Suspends for as long as the mapped subscription keeps emitting.
    emitAll(
        NowPlayingInfoFlow(
            upstream = model.nowPlayingManager.subscribe(
                InfiniteTicker(),
                hero.station.id
            ).filterNotNull(),
            model = model
        )
    )
}
