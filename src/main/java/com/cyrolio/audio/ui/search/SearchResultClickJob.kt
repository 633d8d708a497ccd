/*
 * Handles a click on one search result in a suspend call, branching on the result's kind. Stations
 * are toggled through the view model, and other results are posted as a pending navigation event.
 * In each case the repository is told of the click. The job reads and writes state owned by the
 * passed SearchViewModel.
 */
package com.cyrolio.audio.ui.search

import search.SearchResult

internal class SearchResultClickJob(
    private val searchResultViewData: SearchViewModel.Companion.SearchResultViewData,
    private val model: SearchViewModel
) {

    suspend fun run() {
        val result = searchResultViewData.searchResult
        when (result) {
            is SearchResult.Station -> {
                model.toggleStationResult(result)
                onSearchResultClicked(result)
            }
            is SearchResult.RecentSearch -> {
                // A recent search wraps the result picked earlier; it is reported through
                // onRecentSearchResultClicked, so the current query is not recorded.
                val originalSearchResult = result.searchResult
                if (originalSearchResult is SearchResult.Station) {
                    model.toggleStationResult(originalSearchResult)
                    model.searchRepo.onRecentSearchResultClicked(result)
                } else {
                    // compareAndSet stores the target only while no event is pending, so a second
                    // click before the first is consumed is dropped.
                    model._navigationEvent.compareAndSet(null, originalSearchResult)
                    model.searchRepo.onRecentSearchResultClicked(result)
                }
            }
            else -> {
                //trigger navigation to new screen
                model._navigationEvent.compareAndSet(null, result)
                onSearchResultClicked(result)
            }
        }
    }

    private suspend fun onSearchResultClicked(result: SearchResult) {
        // With no result set held, the count falls back to 1.
        model.searchRepo.onSearchResultClicked(
            searchResult = result,
            searchQuery = model.searchQuery.value,
            searchResultCount = model.searchResult.value?.count ?: 1,
            selectedTab = model.getSelectedTag()
        )
    }
}
