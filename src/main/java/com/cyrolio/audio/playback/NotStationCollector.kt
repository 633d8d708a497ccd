/*
 * Forwards true for every playable that is not a station and false for stations.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

class NotStationCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Playable> {
    override suspend fun emit(value: Playable) {
        downstream.emit(value !is Playable.Station)
    }
}
