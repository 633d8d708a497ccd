/*
 * After a one-second pause, hands playback to the service's cast player through the player
 * manager, then points the media library session at the manager's player.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedPlayerSwitch(
    private val service: AudioPlaybackService,
    private val currentPlaying: MediaItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000)
        service.playerManager.switchPlayer(
            service.rayoCastPlayer,
            currentPlaying,
            service.rayoCastPlayer.currentMediaItem
        )
        // The manager's player is read only after switchPlayer returns, so the session gets the
        // player in place after the switch.
        service.mediaLibrarySession.setPlayer(service.playerManager.player)
    }
}
