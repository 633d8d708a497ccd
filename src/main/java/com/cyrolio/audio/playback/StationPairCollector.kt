/*
 * Wraps each metadata value in a copy of the held station and pairs it with the adult-content
 * flag.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable.Station
import kotlinx.coroutines.flow.FlowCollector

class StationPairCollector(
    private val downstream: FlowCollector<Pair<Station, Boolean>>,
    private val station: Station,
    private val shouldShowAdultContent: Boolean,
) : FlowCollector<Station.Metadata?> {
    override suspend fun emit(value: Station.Metadata?) {
        // Null gives the station null metadata.
        downstream.emit(station.copy(metadata = value) to shouldShowAdultContent)
    }
}
