/*
 * Shows the playback debug row by reading six state holders and passing their current values to
 * PlaybackInfo.
 */
package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.player.Playable

class DebugPlaybackItem(
    val playable: MutableState<Playable?>,
    val playbackState: MutableState<PlayerController.PlaybackState?>,
    val position: MutableState<Long?>,
    val playbackError: MutableState<RayoError.PlaybackError?>,
    val playingState: MutableState<Boolean?>,
    val controlsVisible: MutableState<Boolean?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Reading each value here, during composition, ties this item to those states, so a change in
     * any of them recomposes this item rather than the whole list.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the flags allow it and the composer is skipping, the item keeps its last output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            PlaybackInfo(
                playable.value,
                playbackState.value,
                position.value,
                playbackError.value,
                playingState.value,
                controlsVisible.value,
                composer,
                0
            )
        }
    }
}
