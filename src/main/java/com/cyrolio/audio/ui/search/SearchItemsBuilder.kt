/*
 * Fills a lazy list with one entry per element of items, choosing among three item renderers by
 * variant. The instance is itself the LazyListScope lambda, so it can be passed straight to a lazy
 * list builder.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import com.cyrolio.audio.ui.search.SearchViewModel.Companion.SearchResultViewData

class SearchItemsBuilder(
    private val items: List<SearchResultViewData>,
    private val itemContent: (SearchResultViewData) -> Unit,
    // 0: search results row, 1: no results row, otherwise recent searches column
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Every branch uses the same count and a null content type, so only the content factory
        // differs; variant 2 or -1, for example, takes the else branch.
        when (variant) {
            0 ->
                scope.items(
                    count = items.size,
                    contentType = { null },
                    itemContent = rowItemContent(items, itemContent)
                )
            1 ->
                scope.items(
                    count = items.size,
                    contentType = { null },
                    itemContent = noResultsItemContent(items, itemContent)
                )
            else ->
                scope.items(
                    count = items.size,
                    contentType = { null },
                    itemContent = recentItemContent(items, itemContent),
                )
        }
    }
}
