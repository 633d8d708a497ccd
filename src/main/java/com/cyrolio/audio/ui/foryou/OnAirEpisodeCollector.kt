package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.FlowCollector
import app.model.Station

/** Maps each station to its on-air episode state, or null when there is no station. */
class OnAirEpisodeCollector(
    private val collector: FlowCollector<UiState<*>?>,
    val model: ForYouViewModel,
    val index: Int
) : FlowCollector<Station?> {

    override suspend fun emit(value: Station?) {
        // A null station gives a null state, not a wrapped one; index is passed through unchanged.
        val onAirEpisode = value?.let { wrapInUiState(model.toOnAirEpisode(it, index)) }
        collector.emit(onAirEpisode)
    }
}
