/*
 * Wraps a station-list flow so empty lists are dropped. Each collect call collects the upstream
 * once through a FilterNonEmptyCollector wrapping the caller's collector.
 */
package com.cyrolio.audio.ui.onair

import app.model.Station
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterNonEmptyFlow(
    private val upstream: Flow<List<Station>>
): Flow<List<Station>> {
    override suspend fun collect(collector: FlowCollector<List<Station>>) {
        upstream.collect(
            FilterNonEmptyCollector(
                downstream = collector
            )
        )
    }
}
