/*
 * Exposes a player-info flow as show ids; each collect re-collects upstream through a fresh
 * ShowIdCollector that drops nulls.
 */
package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowIdFlow(
    private val upstream: Flow<PlayerUiInfo?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            ShowIdCollector(collector)
        )
    }
}
