/*
 * A closed set of section models. Each is a data class holding one section's view data, so
 * instances compare and copy by value. The UiState wrappers let loaded items sit alongside
 * LoadingState placeholders.
 */
package com.cyrolio.audio.ui.foryou

import app.ui.foryou.EpisodeItem
import com.cyrolio.design.component.EpisodeCardCollectionViewData
import com.cyrolio.design.component.GridCollectionViewData
import com.cyrolio.design.component.ShowCarouselViewData
import com.cyrolio.design.component.StationCarouselItemData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.braze.models.cards.Card

/**
 * Each variant is one section on the For You screen.
 */
sealed class ForYouSection {
    data class FavouriteStationCarousel(val carouselItems: List<UiState<StationCarouselItemData>>) : ForYouSection() {
        /**
         * Returns a copy without LoadingState entries and leaves this instance unchanged; for
         * example [LoadingState, a, LoadingState] becomes [a], and an all-loading list becomes
         * empty.
         */
        fun filterBlocks(): FavouriteStationCarousel = copy(
            carouselItems = carouselItems.filter { it != LoadingState },
        )
    }

    data class BrazeContent(val cards: List<Card>) : ForYouSection()

    data class YourShowsCarousel(val items: List<ShowCarouselViewData>) : ForYouSection()

    data class CollectionGrid(val collections: UiState<GridCollectionViewData>) : ForYouSection()

    data class ContinueListeningCarousel(val items: List<UiState<EpisodeItem.PlayableEpisode>>) : ForYouSection()

    data class EpisodeGrid(val episodes: List<UiState<EpisodeItem>>) : ForYouSection()

    data class EpisodeCollectionList(val uiState: UiState<EpisodeCardCollectionViewData>) : ForYouSection()

    /**
     * Both image lists are plain strings, and the two flags are stored independently with no check
     * between them.
     */
    data class PremiumUpsellCard(
        val overlappingStationImages: List<String>,
        val gridStationImages: List<String>,
        val isPremiumEnabled: Boolean,
        val hasUsedPremiumTrial: Boolean,
    ) : ForYouSection()
}
