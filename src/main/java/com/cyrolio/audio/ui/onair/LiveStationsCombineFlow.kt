package com.cyrolio.audio.ui.onair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.model.Station

/**
 * Combines the latest station of each flow into a list.
 */
internal class LiveStationsCombineFlow(
    private val flows: Array<Flow<Station>>,
) : Flow<List<Station>> {
    override suspend fun collect(collector: FlowCollector<List<Station>>) {
        // Emits only after every flow has emitted once, then on any later value.
        combine(*flows) { it.toList() }.collect(collector)
    }
}
