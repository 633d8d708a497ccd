/*
 * Wraps each collection layout's loading or data state in one sealed type, so one list can mix
 * list, grid, hero and carousel collections.
 */
package com.cyrolio.audio.ui.ondemand

import com.cyrolio.design.component.EpisodeCardCollectionViewData
import com.cyrolio.design.component.GridCollectionViewData
import com.cyrolio.design.component.HeroCollectionViewData
import com.cyrolio.design.util.UiState

sealed class CollectionUiState {
    data class ListCollection(val uiState: UiState<EpisodeCardCollectionViewData>) : CollectionUiState()
    data class GridCollection(val uiState: UiState<GridCollectionViewData>) : CollectionUiState()
    data class HeroCollection(val uiState: UiState<HeroCollectionViewData>) : CollectionUiState()
    /**
     * Uses the same view data type as ListCollection, so only the variant tells the two apart.
     */
    data class CarouselCollection(val uiState: UiState<EpisodeCardCollectionViewData>) : CollectionUiState()
}
