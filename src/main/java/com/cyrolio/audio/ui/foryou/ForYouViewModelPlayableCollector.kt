/*
 * Turns every playable emitted upstream into true, so downstream learns that an item arrived but
 * never which one.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

class ForYouViewModelPlayableCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Playable> {

    override suspend fun emit(value: Playable) {
        downstream.emit(true)
    }
}
