/*
 * Emits each player info's playable id downstream, skipping values where the info or its playable
 * is null.
 */
package com.cyrolio.audio.ui.main

import kotlinx.coroutines.flow.FlowCollector

class PlayableIdCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<PlayerUiInfo?> {
    override suspend fun emit(value: PlayerUiInfo?) {
        value?.playable?.id?.let { downstream.emit(it) }
    }
}
