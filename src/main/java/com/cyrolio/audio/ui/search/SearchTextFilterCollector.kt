/*
 * Passes on only strings of two or more characters, so shorter ones, including empty strings, are
 * dropped.
 */
package com.cyrolio.audio.ui.search

import kotlinx.coroutines.flow.FlowCollector

internal class SearchTextFilterCollector(private val collector: FlowCollector<String>) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.length >= 2) collector.emit(value)
    }
}
