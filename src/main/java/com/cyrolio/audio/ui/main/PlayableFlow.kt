/*
 * Turns a player-info flow into a playable flow: each collect runs upstream again through a fresh
 * PlayableCollector, which drops nulls.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayableFlow(
    private val upstream: Flow<PlayerUiInfo?>,
) : Flow<Playable> {
    override suspend fun collect(collector: FlowCollector<Playable>) {
        upstream.collect(
            PlayableCollector(collector)
        )
    }
}
