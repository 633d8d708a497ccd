/*
 * Draws the search result at a given index of items through RenderSearchResultItem, handing it the
 * click callback.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class SearchResultsListResultItem(
    val items: List<Any?>,
    private val onSearchResultClicked: (SearchViewModel.Companion.SearchResultViewData) -> Unit,
) {

    @Composable
    fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // This cast is unchecked: an item of another type, or null, makes it throw.
        val data = items[index] as SearchViewModel.Companion.SearchResultViewData

        RenderSearchResultItem(data, onSearchResultClicked)
    }
}
