package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.FlowCollector
import app.model.CollectionContent
import app.model.CollectionItem
import app.model.Episode

/**
 * Maps each collection episode to its item state, using the tag of [item],
 * or null when there is no episode.
 */
class EpisodeItemCollector(
    private val collector: FlowCollector<UiState<*>?>,
    val model: ForYouViewModel,
    val index: Int,
    val item: CollectionItem
) : FlowCollector<CollectionContent.CollectionEpisode?> {

    override suspend fun emit(value: CollectionContent.CollectionEpisode?) {
        val episodeItem = value?.let {
            // item must be an Episode; any other CollectionItem makes this cast throw.
            val tagId = (item as Episode).tagId
            // The tag is looked up again for every non-null episode; null episodes skip the
            // lookup.
            val tag = model.fetchTag(tagId)

            wrapInUiState(model.toEpisodeItem(it, index, tag))
        }

        collector.emit(episodeItem)
    }
}
