/*
 * Filters an upstream string flow when collected, forwarding only values of two or more characters
 * through a wrapping collector.
 */
package com.cyrolio.audio.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTextFilterFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SearchTextFilterCollector(collector))
    }
}
