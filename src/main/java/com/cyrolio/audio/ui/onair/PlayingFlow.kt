/*
 * Wraps an upstream playable flow as a cold Boolean flow, and each collect starts a fresh upstream
 * collection through PlayingCollector.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingFlow(
    private val upstream: Flow<Playable?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PlayingCollector(collector))
    }
}
