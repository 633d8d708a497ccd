/*
 * Nothing runs until collect is called; each collection subscribes to upstream anew through a
 * fresh StationPairCollector.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable.Station
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a copy of [station] carrying each upstream metadata, paired with [shouldShowAdultContent].
 */
class StationPairFlow(
    private val upstream: Flow<Station.Metadata?>,
    private val station: Station,
    private val shouldShowAdultContent: Boolean,
) : Flow<Pair<Station, Boolean>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Pair<Station, Boolean>>) {
        // The station and flag are fixed at construction, so every emitted pair carries the same
        // flag.
        upstream.collect(StationPairCollector(collector, station, shouldShowAdultContent))
    }
}
