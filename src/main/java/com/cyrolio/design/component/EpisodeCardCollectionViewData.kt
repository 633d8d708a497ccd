/*
 * Holds a titled list of episode card states plus one click action for the whole collection.
 */
package com.cyrolio.design.component

import com.cyrolio.design.util.UiState

data class EpisodeCardCollectionViewData(
    val title: String,
    val content: List<UiState<EpisodeSingleCardData>>,
    val clickAction: (() -> Unit)
)
