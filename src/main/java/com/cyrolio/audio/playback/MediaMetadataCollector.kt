/*
 * Converts each station and foreground flag pair into MediaMetadata and forwards it downstream.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaMetadata
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

class MediaMetadataCollector(
    private val downstream: FlowCollector<MediaMetadata>,
    private val service: AudioPlaybackService
) : FlowCollector<Pair<Playable.Station, Boolean>> {
    override suspend fun emit(value: Pair<Playable.Station, Boolean>) {
        val (station, eventsInForeground) = value
        // The pair's Boolean becomes the nowPlaying argument, and the duration is read from
        // playerManager.player again on every emission rather than cached.
        downstream.emit(
            station.toMediaMetadata(
                duration = service.playerManager.player.durationInSeconds,
                nowPlaying = eventsInForeground
            )
        )
    }
}
