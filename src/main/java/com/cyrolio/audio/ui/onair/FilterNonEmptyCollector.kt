/*
 * Forwards only non-empty station lists to the wrapped collector and drops empty ones, so
 * downstream never receives an empty list.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNonEmptyCollector (
    private val downstream: FlowCollector<List<Station>>
): FlowCollector<List<Station>> {
    override suspend fun emit(value: List<Station>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
