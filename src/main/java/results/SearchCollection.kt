package results

import search.SearchResult

/** One page of search results: the page number and the number of results over all pages. */
data class SearchCollection(
    val results: List<SearchResult>?,
    val page: Int,
    val count: Int,
)
