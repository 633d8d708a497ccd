/*
 * Turns a query flow into query and tag pairs: collecting it collects the upstream through a
 * wrapping collector that attaches the tag current at each emission.
 */
package com.cyrolio.audio.ui.search

import com.cyrolio.domain.model.SearchType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTagMapFlow(
    private val upstream: Flow<String>,
    private val viewModel: SearchViewModel,
) : Flow<Pair<String, SearchType>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, SearchType>>) {
        upstream.collect(SearchTagMapCollector(collector, viewModel))
    }
}
