/*
 * Marks a search as in progress and resets the result page to one.
 */
package com.cyrolio.audio.ui.search

internal class SearchStarter(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(text: String) {
        viewModel._isSearching.value = true
        viewModel.searchResultsPage.value = 1
    }
}
