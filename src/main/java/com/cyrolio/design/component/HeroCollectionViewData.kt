package com.cyrolio.design.component

import com.cyrolio.design.util.UiState

/**
 * Equality includes onSelect, so otherwise equal data with a different lambda compares unequal.
 */
data class HeroCollectionViewData(
    val context: String?,
    val title: String,
    val image: String?,
    val content: List<UiState<EpisodeSingleCardData>>,
    val onSelect: () -> Unit
)

/** The hero data under the name the For You collection card uses. */
typealias ClickData = HeroCollectionViewData
