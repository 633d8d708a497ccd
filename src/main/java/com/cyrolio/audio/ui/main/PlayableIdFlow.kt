/*
 * Exposes a player-info flow as playable ids; every collect restarts upstream through a new
 * PlayableIdCollector that skips nulls.
 */
package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayableIdFlow(
    private val upstream: Flow<PlayerUiInfo?>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            PlayableIdCollector(collector)
        )
    }
}
