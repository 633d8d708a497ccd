/*
 * Adapts a playable flow into a station-id flow; each collect passes every upstream item through a
 * new MaxiPlayerStationIdCollector.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MaxiPlayerStationIdFlow(
    private val upstream: Flow<Playable>,
    private val model: MaxiPlayerViewModel,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MaxiPlayerStationIdCollector(collector, model))
    }
}
