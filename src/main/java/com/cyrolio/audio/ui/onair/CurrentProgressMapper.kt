package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable

/**
 * Pairs the playback state with the current playable.
 */
internal class CurrentProgressMapper {
    suspend operator fun invoke(state: PlayerController.PlaybackState, playable: Playable): Pair<PlayerController.PlaybackState, Playable> {
        // No transformation: the state and playable are passed through unchanged as a pair.
        return state to playable
    }
}
