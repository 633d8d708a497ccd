/*
 * Returns the text as given, and the tag list does not affect the result.
 */
package com.cyrolio.audio.ui.search

internal class SearchTextPassthrough {
    suspend operator fun invoke(
        text: String,
        tags: List<SearchViewModel.Companion.SearchTag>,
    ): String {
        return text
    }
}
