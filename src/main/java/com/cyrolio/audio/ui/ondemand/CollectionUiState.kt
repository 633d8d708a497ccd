package com.cyrolio.audio.ui.ondemand

import com.cyrolio.design.util.UiState

/**
 * Sealed, so the four layouts here are the only kinds; each wraps its own UiState.
 */
sealed class CollectionUiState {
    data class ListCollection(val uiState: UiState<*>) : CollectionUiState()
    data class GridCollection(val uiState: UiState<*>) : CollectionUiState()
    data class HeroCollection(val uiState: UiState<*>) : CollectionUiState()
    data class CarouselCollection(val uiState: UiState<*>) : CollectionUiState()
}
