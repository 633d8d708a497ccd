/*
 * Converts each incoming raw metadata to station metadata before emitting it downstream; null
 * skips the conversion and is emitted as null.
 */
package com.cyrolio.audio.playback

import com.cyrolio.domain.player.Playable.Station
import kotlinx.coroutines.flow.FlowCollector
import model.RawMetadata
import model.toMetadata

class MetadataMapCollector(private val downstream: FlowCollector<Station.Metadata?>) : FlowCollector<RawMetadata?> {
    override suspend fun emit(value: RawMetadata?) {
        downstream.emit(value?.let(RawMetadata::toMetadata))
    }
}
