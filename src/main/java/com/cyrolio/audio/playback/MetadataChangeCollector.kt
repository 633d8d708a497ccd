/*
 * Filters a metadata stream so that only values differing from the held station's metadata are
 * forwarded.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable.Station
import kotlinx.coroutines.flow.FlowCollector

class MetadataChangeCollector(
    private val downstream: FlowCollector<Station.Metadata?>,
    private val current: Station,
) : FlowCollector<Station.Metadata?> {
    override suspend fun emit(value: Station.Metadata?) {
        // Null still passes when the station has metadata.
        if (value != current.metadata)
            downstream.emit(value)
    }
}
