/*
 * Maps a station flow into now-playing UI states. Each collect call collects the upstream once
 * through a NowPlayingInfoMapCollector, which turns every station into exactly one
 * HeroStationNowPlaying data state.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station
import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NowPlayingInfoFlow(
    private val upstream: Flow<Station>,
    private val model: OnAirViewModel
): Flow<UiState<HeroStationNowPlaying>> {
    override suspend fun collect(collector: FlowCollector<UiState<HeroStationNowPlaying>>) {
        upstream.collect(
            NowPlayingInfoMapCollector(
                downstream = collector,
                model = model
            )
        )
    }
}
