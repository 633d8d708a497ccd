/*
 * Builds a sectioned lazy list from a map of search types to results: each section adds one header
 * item, then that section's rows. TreeMap iteration yields sections in key order. Every header
 * receives the full items list, not its own section's list.
 */
package com.cyrolio.audio.ui.search

import androidx.compose.foundation.lazy.LazyListScope
import com.cyrolio.audio.ui.search.SearchViewModel.Companion.SearchResultViewData
import com.cyrolio.domain.model.SearchType
import java.util.TreeMap

class SearchSectionsBuilder(
    private val sections: TreeMap<SearchType, List<SearchResultViewData>>,
    private val limited: Boolean,
    private val variant: Int,
    private val onSeeAllClick: (SearchType) -> Unit,
    private val onSectionClick: (SearchResultViewData?) -> Unit,
    private val items: List<SearchResultViewData>,
    private val itemContent: (SearchResultViewData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        sections.forEach { (type, list) ->

            scope.item {
                SearchSectionItem(
                    type = type,
                    variant = variant,
                    limited = limited,
                    onSeeAllClick = onSeeAllClick,
                    onSectionClick = onSectionClick,
                    items = items
                )
            }

            // With limited set, a section of 5 results shows 3 rows, and a section of 2 shows
            // both, since take never exceeds the list size.
            val sectionList = list.take(
                n =
                if (limited) {
                    3
                } else {
                    list.size
                }
            )

            scope.items(
                count = sectionList.size,
                contentType = { null },
                itemContent = sectionItemContent(
                    sectionList,
                    itemContent
                )
            )


        }
    }
}
