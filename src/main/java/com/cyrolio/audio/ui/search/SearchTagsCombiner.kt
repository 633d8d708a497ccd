/*
 * Joins a query and tag selection with a page number into the triple that a search request takes.
 */
package com.cyrolio.audio.ui.search

import com.cyrolio.domain.model.SearchType

internal class SearchTagsCombiner {
    suspend operator fun invoke(
        selection: Pair<String, SearchType>,
        page: Int,
    ): Triple<String, SearchType, Int> {
        val (query, tag) = selection
        return Triple(query, tag, page)
    }
}
