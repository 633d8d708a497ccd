/*
 * Emits the episode-collection section in two steps. First comes a loading state, then, if the
 * collection fetch succeeds, a card with the collection name and up to three catch-up episodes.
 * When the fetch fails, nothing more is emitted and the loading state stays the last value.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.component.EpisodeCardCollectionViewData
import com.cyrolio.design.component.EpisodeSingleCardData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ForYouSection>.fetchCollectionList(
    viewModel: ForYouViewModel,
    collectionId: Int
) {
    // The loading state is emitted before the fetch, so it is always the first value collectors
    // receive.
    emit(ForYouSection.EpisodeCollectionList(LoadingState))

    viewModel.collectionRepository.getFullEpisodeCollection(collectionId)
        .getOrNull()
        ?.let { collection ->
            val itemList = collection.items.mapNotNull {
                // The station logo may be null. It is passed to the card as it is.
                val logoImageUrl = it.station?.imageUrl

                // Items without a catch-up episode yield null and are dropped by mapNotNull.
                it.catchUpEpisode?.let { episode ->
                    val episodeData = wrapInUiState(
                        EpisodeSingleCardData(
                            title = episode.name,
                            duration = episode.duration,
                            imageUrl = episode.image,
                            premium = episode.premium,
                            logoImageUrl = logoImageUrl,
                            clickAction = ForYouAction.CollectionEpisode(viewModel, episode)
                        )
                    )
                    episodeData
                }
            }
            val cardData = wrapInUiState(
                EpisodeCardCollectionViewData(
                    title = collection.name,
                    content = itemList.take(3),
                    clickAction = ForYouAction.CollectionGuide(collectionId, viewModel)
                )
            )
            emit(ForYouSection.EpisodeCollectionList(cardData))
        }
}
