/*
 * Forwards only the isPlayingOrBuffering flag of each playback state and drops the rest of the
 * state.
 */
package com.cyrolio.audio.playback

import kotlinx.coroutines.flow.FlowCollector

class PlayingStateCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<PlayerController.PlaybackState> {
    override suspend fun emit(value: PlayerController.PlaybackState) {
        downstream.emit(value.isPlayingOrBuffering)
    }
}
