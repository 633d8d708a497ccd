package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

/** Maps the stations of [source] to on-air episode states through [OnAirEpisodeCollector]. */
private class OnAirEpisodeFlow(
    private val source: Flow<Station?>,
    private val model: ForYouViewModel,
    private val index: Int
) : Flow<UiState<*>?> {

    override suspend fun collect(collector: FlowCollector<UiState<*>?>) {
        // Each collect starts a new collection of source in the caller's coroutine, with a fixed
        // index.
        source.collect(OnAirEpisodeCollector(collector, model, index))
    }
}
