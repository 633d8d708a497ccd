package com.cyrolio.audio.ui.onair

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable

/**
 * Yields the id of the playable while it is playing or buffering, otherwise null.
 */
internal class CurrentPlayingIdMapper {
    /**
     * Any state other than playing or buffering, such as paused or idle, yields null.
     */
    suspend operator fun invoke(
        state: PlayerController.PlaybackState,
        playable: Playable,
    ): Int? =
        if (state.isPlayingOrBuffering) {
            playable.id
        } else {
            null
        }
}
