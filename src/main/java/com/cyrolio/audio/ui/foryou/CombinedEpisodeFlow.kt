package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/** Combines the per-card flows into one [ForYouSection.Cards] holding their latest states in order. */
private class CombinedEpisodeFlow(
    private val flows: Array<Flow<UiState<*>?>>
) : Flow<ForYouSection.Cards> {
    override suspend fun collect(collector: FlowCollector<ForYouSection.Cards>) {
        // combine emits only once every flow has emitted, then on each change; rows keep array
        // order.
        collector.emitAll(combine(*flows) { rows -> ForYouSection.Cards(rows.toList()) })
    }
}
