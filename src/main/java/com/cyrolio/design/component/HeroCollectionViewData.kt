package com.cyrolio.design.component

import com.cyrolio.design.util.UiState

/**
 * Equality includes clickAction, so otherwise equal data with a different lambda compares unequal.
 */
data class HeroCollectionViewData(
    val headerTitle: String?,
    val title: String,
    val imageUrl: String?,
    val content: List<UiState<EpisodeSingleCardData>>,
    val clickAction: () -> Unit
)
