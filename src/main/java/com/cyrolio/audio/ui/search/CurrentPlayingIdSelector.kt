/*
 * Gives the current playable's id while playback is playing or buffering, and null in any other
 * state.
 */
package com.cyrolio.audio.ui.search

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.player.Playable

internal class CurrentPlayingIdSelector {
    suspend operator fun invoke(
        current: Playable,
        state: PlayerController.PlaybackState,
    ): Int? = if (state.isPlayingOrBuffering) current.id else null
}
