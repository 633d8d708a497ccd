/*
 * Clears the held search result when the text has fewer than two characters, including empty text.
 */
package com.cyrolio.audio.ui.search

internal class ShortQueryClearer(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(text: String) {
        if (text.length < 2) {
            viewModel.searchResult.value = null
        }
    }
}
