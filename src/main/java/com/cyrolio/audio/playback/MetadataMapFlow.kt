package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable.Station
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.RawMetadata

/**
 * Converts each upstream [RawMetadata] into [Station.Metadata], passing nulls on as null.
 */
class MetadataMapFlow(private val upstream: Flow<RawMetadata?>) : Flow<Station.Metadata?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Station.Metadata?>) {
        // Mapping runs in the collecting coroutine, so an exception from toMetadata ends this
        // collection.
        upstream.collect(MetadataMapCollector(collector))
    }
}
