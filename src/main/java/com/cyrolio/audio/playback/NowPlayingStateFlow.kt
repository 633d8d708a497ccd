/*
 * Turns a stream of playback states into Booleans that follow isPlayingOrBuffering, using
 * PlayingStateCollector.
 */
package com.cyrolio.audio.playback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NowPlayingStateFlow(private val upstream: Flow<PlayerController.PlaybackState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PlayingStateCollector(collector))
    }
}
