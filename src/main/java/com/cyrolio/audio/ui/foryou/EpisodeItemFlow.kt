/*
 * Turns a flow of collection episodes into card states for one slot by collecting the source
 * through an EpisodeItemCollector, which maps each value and forwards it to the downstream
 * collector; nothing runs until collect is called.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.CollectionContent
import app.model.CollectionItem

/** Maps the episodes of [source] to item states through [EpisodeItemCollector]. */
private class EpisodeItemFlow(
    private val source: Flow<CollectionContent.CollectionEpisode?>,
    private val model: ForYouViewModel,
    private val index: Int,
    private val item: CollectionItem
) : Flow<UiState<*>?> {

    override suspend fun collect(collector: FlowCollector<UiState<*>?>) {
        source.collect(EpisodeItemCollector(collector, model, index, item))
    }
}
