package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable.Station
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [Station.Metadata] values that differ from the current metadata of [station].
 */
class MetadataChangeFlow(private val upstream: Flow<Station.Metadata?>, private val station: Station) :
    Flow<Station.Metadata?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Station.Metadata?>) {
        // Each value is checked against station's metadata, not the last value passed on, so a
        // repeated new value passes every time.
        upstream.collect(MetadataChangeCollector(collector, station))
    }
}
