package com.cyrolio.audio.ui.foryou

import com.cyrolio.design.component.ShowCarouselViewData
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.braze.models.cards.Card

/**
 * Each variant is one section on the For You screen.
 */
sealed class ForYouSection {
    data class FavouriteStationCarousel(val carouselItems: List<UiState>) : ForYouSection() {
        /**
         * Drops LoadingState placeholders and keeps loaded items in their order. It returns a new
         * copy, so a carousel that is still all loading becomes empty.
         */
        fun filterBlocks(): FavouriteStationCarousel = copy(
            carouselItems = carouselItems.filter { it != LoadingState },
        )
    }

    data class BrazeContent(val cards: List<Card>) : ForYouSection()

    data class YourShowsCarousel(val items: List<ShowCarouselViewData>) : ForYouSection()

    data class CollectionGrid(val collections: UiState) : ForYouSection()

    data class ContinueListeningCarousel(val items: List<UiState>) : ForYouSection()

    data class EpisodeGrid(val episodes: List<UiState>) : ForYouSection()

    data class EpisodeCollectionList(val uiState: UiState) : ForYouSection()

    data class PremiumUpsellCard(
        val overlappingStationImages: List<String>,
        val gridStationImages: List<String>,
        val isPremiumEnabled: Boolean,
        val hasUsedPremiumTrial: Boolean,
    ) : ForYouSection()
}
