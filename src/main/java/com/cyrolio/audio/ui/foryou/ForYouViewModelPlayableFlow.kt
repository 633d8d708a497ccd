/*
 * Cold flow: each collection subscribes to the playable upstream anew and emits true for every
 * playable through the playable collector, never false.
 */
package com.cyrolio.audio.ui.foryou

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ForYouViewModelPlayableFlow(
    private val upstream: Flow<Playable>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ForYouViewModelPlayableCollector(collector)
        )
    }
}
