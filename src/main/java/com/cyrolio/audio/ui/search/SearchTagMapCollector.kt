/*
 * Pairs each incoming query string with the view model's selected tag, read at the moment of
 * emission, and forwards the pair downstream.
 */
package com.cyrolio.audio.ui.search

import com.cyrolio.domain.model.SearchType
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTagMapCollector(
    private val collector: FlowCollector<Pair<String, SearchType>>,
    private val viewModel: SearchViewModel,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(value to viewModel.getSelectedTag())
    }
}
