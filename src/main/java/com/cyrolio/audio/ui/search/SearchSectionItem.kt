/*
 * Composable for one section header inside a lazy list item; it passes every argument unchanged to
 * SearchResultsHeader.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrolio.audio.ui.search.SearchViewModel.Companion.SearchResultViewData
import com.cyrolio.domain.model.SearchType

@Composable
fun LazyItemScope.SearchSectionItem(
    type: SearchType,
    variant: Int,
    limited: Boolean,
    onSeeAllClick: (SearchType) -> Unit,
    onSectionClick: (SearchResultViewData?) -> Unit,
    items: List<SearchResultViewData>
) {

    SearchResultsHeader(
        type = type,
        variant = variant,
        limited = limited,
        onSeeAllClick = onSeeAllClick,
        onSectionClick = onSectionClick,
        items = items
    )
}
