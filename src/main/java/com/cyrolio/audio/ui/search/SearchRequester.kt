package com.cyrolio.audio.ui.search

import androidx.lifecycle.viewModelScope
import com.cyrolio.domain.model.SearchType

internal class SearchRequester(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(triple: Triple<String, SearchType, Int>) {
        val (query, type, page) = triple

        viewModel.searchResult.value?.let {
            // A held result already at or past a requested later page stops the request. For example,
            // held page 3 with requested page 3 returns early.
            if (page > 1 && it.page >= page) return
        }

        val result = viewModel.searchRepo.search(query, type, page)
        result.onEvent(
            viewModel.viewModelScope, viewModel::updateState
        )

        result.getOrNull()?.let { searchResult ->
            viewModel.totalResultsState.value = searchResult.totalResults
            // Later pages are appended to the items already loaded
            viewModel.searchResult.value = searchResult.copy(
                items = if (page > 1) {
                    // With nothing held, the fetched items are used alone.
                    viewModel.searchResult.value?.items?.plus(
                        searchResult.items
                    ) ?: searchResult.items
                } else {
                    searchResult.items
                }
            )
        }
    }
}
