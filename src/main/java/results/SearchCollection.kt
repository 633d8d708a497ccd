package results

import search.SearchResult

/** One page of search results: the page number, the number of results over all pages and the number of pages. */
data class SearchCollection(
    val results: List<SearchResult>?,
    val page: Int,
    val count: Int,
    val totalPages: Int,
)
