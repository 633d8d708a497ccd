/*
 * Unwraps the playable from each player info and passes it on; a null info or null playable emits
 * nothing.
 */
package com.cyrolio.audio.ui.main

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

class PlayableCollector(
    private val downstream: FlowCollector<Playable>,
) : FlowCollector<PlayerUiInfo?> {
    override suspend fun emit(value: PlayerUiInfo?) {
        value?.playable?.let { downstream.emit(it) }
    }
}
