/*
 * Exposes a playable flow as a Boolean flow, leaving the per-item mapping to NotStationCollector.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotStationFlow(private val upstream: Flow<Playable>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotStationCollector(collector))
    }
}
