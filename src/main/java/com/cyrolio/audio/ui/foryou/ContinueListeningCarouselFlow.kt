/*
 * Builds the continue-listening carousel as a flow body. When invoked with a collector, it first
 * prunes expired progress, then emits loading placeholders sized to the current progress list,
 * then keeps emitting combined results while the collector runs. Each item is loaded concurrently
 * by id and type, and the results are merged with the live progress and station lists through
 * continueListeningCombiner.
 */
package com.cyrolio.audio.ui.foryou

import androidx.lifecycle.viewModelScope
import com.cyrolio.design.util.listOfLoading
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

internal class ContinueListeningCarouselFlow(
    private val model: ForYouViewModel,
) : suspend (FlowCollector<ForYouSection.ContinueListeningCarousel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ForYouSection.ContinueListeningCarousel>) {
        model.listeningProgressManager.deleteExpiredProgress()
        val progressItems = model.listeningProgressManager.storage.visibleListeningProgressFlow.firstOrNull()
        // firstOrNull yields null if the flow completes without emitting, and then no placeholder
        // frame is sent.
        if (progressItems != null) {
            // Placeholders shown while the real items are loaded
            collector.emit(ForYouSection.ContinueListeningCarousel(listOfLoading(progressItems.size)))
        }
        // Only changes to id or type cause a reload, while progress-only updates reach the
        // carousel through the second combine source. Items that load as null are dropped, so the
        // list can be shorter than the progress list.
        val continueListeningItems = model.listeningProgressManager.storage.visibleListeningProgressFlow
            .mapLatest { items -> items.map { it.id to it.type } }
            .distinctUntilChanged()
            .mapLatest { items ->
                items.mapIndexed { index, (id, type) ->
                    model.viewModelScope.async {
                        loadContinueListeningItem(type, model, id, index)
                    }
                }.awaitAll().filterNotNull()
            }
        collector.emitAll(
            combine(
                continueListeningItems,
                model.listeningProgressManager.storage.visibleListeningProgressFlow,
                model.carouselState.stationsFlow.onStart {
                    // combine waits for every source to emit once, so this empty start lets the
                    // carousel appear before any stations arrive.
                    emit(emptyList())
                },
                continueListeningCombiner(),
            ),
        )
    }
}
