/*
 * Holds an optional title and a list of grid card states.
 */
package com.cyrolio.design.component

import com.cyrolio.design.util.UiState

data class GridCollectionViewData(
    val title: String?,
    val content: List<UiState<GridCollectionCardData>>
)
