/*
 * Builds the single card for a collection in the For You grid. It emits loading, then fetches
 * metadata and item flows with a count of 1, and maps the first item flow to an episode card
 * carrying the collection's tag.
 */
package com.cyrolio.audio.ui.foryou

import app.ui.foryou.EpisodeItem
import com.cyrolio.design.component.ClickData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.listOfLoading
import com.cyrolio.design.util.wrapInUiState
import app.model.Collection3
import com.cyrolio.design.util.UiState
import app.model.CollectionContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal fun ForYouViewModel.fetchCollectionEpisode(
    item: Collection3,
    blockPosition: Int,
): Flow<UiState<EpisodeItem>?> = flow {
    emit(LoadingState)
    // A null result ends the flow after the loading state, so that slot keeps showing as loading.
    getEpisodeMetaDataAndItemFlowsUseCase(item.id, 1)?.let { contentData ->
        val clickData = ClickData(
            context = contentData.first.extraTitle,
            title = contentData.first.name,
            image = contentData.first.heroImage,
            content = listOfLoading(1),
            onSelect = { onCollectionClick(contentData.first, blockPosition) },
        )
        // With no item flows, a single null is emitted and fetchCards filters it out. A null
        // episode value also yields a null card.
        emitAll(
            contentData.second.firstOrNull()?.map { episodeState ->
                val episode = episodeState as CollectionContent.CollectionEpisode?
                episode?.let {
                    val episodeCard =
                        it.toEpisodeSingleCardData(this@fetchCollectionEpisode::onEpisodeClick)
                    // The tag is fetched again on every episode emission. A missing tag leaves the
                    // name and image null.
                    val tag = fetchTag(item.tagId)
                    EpisodeItem.CollectionEpisode(
                        content = clickData.copy(
                            content = listOf(episodeCard.wrapInUiState()),
                        ).wrapInUiState(),
                        tagName = tag?.name,
                        tagImage = tag?.imageUrl,
                    ).wrapInUiState()
                }
            } ?: flowOf(null),
        )
    }
}
