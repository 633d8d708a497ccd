/*
 * Adapts a flow of nullable playables into a Boolean flow and passes every value downstream, null
 * included.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Playable?> {
    override suspend fun emit(value: Playable?) {
        // Every emission maps to true.
        downstream.emit(true)
    }
}
