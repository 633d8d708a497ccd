/*
 * Maps each pair of playback state and station metadata to an optional progress value for the
 * downstream collector.
 */
package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(
    private val downstream: FlowCollector<Float?>,
) : FlowCollector<Pair<PlayerController.PlaybackState, Playable.Station.Metadata?>> {
    override suspend fun emit(value: Pair<PlayerController.PlaybackState, Playable.Station.Metadata?>) {
        val (playbackState, metadata) = value
        // The condition holds only for non-null metadata outside BUFFERING, so BUFFERING with
        // metadata gives null, and any state with null metadata gives null.
        val progress =
            if ((metadata != null || playbackState == PlayerController.PlaybackState.BUFFERING)
                && playbackState != PlayerController.PlaybackState.BUFFERING
                && metadata != null
            ) metadata.progress()
            else null
        downstream.emit(progress)
    }
}
