/*
 * Wraps whichever MediaPlayerControls is currently active and forwards reads and playback calls to
 * it, so callers can move playback to another player through one object. switchPlayer captures the
 * old player's position and play-when-ready, optionally stops and clears the old player, and swaps
 * in the new one. It then loads the item there if needed and resumes if playback was running.
 */
package com.cyrolio.audio.playback

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.player.MediaPlayerControls

class SwitchablePlayer(
    player: MediaPlayerControls
) {

    private var activePlayer: MediaPlayerControls = player

    val duration: Long
        get() = activePlayer.durationInSeconds

    val player: Player
        get() = activePlayer.player

    val mediaItem: MediaItem?
        get() = activePlayer.currentMediaItem

    fun isConnected(): Boolean = activePlayer.isConnected

    fun stop() = activePlayer.stop()

    fun release() = activePlayer.release()

    fun replaceMediaItem(index: Int, mediaItem: MediaItem) =
        activePlayer.replaceMediaItem(index, mediaItem)

    fun switchPlayer(
        newPlayer: MediaPlayerControls,
        newMediaItem: MediaItem?,
        oldMediaItem: MediaItem?,
        forceUpdate: Boolean = true
    ) {
        // Switching to the same player is a no-op, so nothing is stopped or reloaded.
        if (activePlayer == newPlayer) {
            return
        }
        val currentPlayer = activePlayer.player
        val contentPosition: Long
        val playWhenReady: Boolean

        with(currentPlayer) {
            if (playbackState == Player.STATE_ENDED) {
                playWhenReady = false
                // An ended player has no position worth resuming; TIME_UNSET is negative and is
                // later clamped to 0, so the item starts from the beginning.
                contentPosition = C.TIME_UNSET
            } else {
                contentPosition = currentPosition
                playWhenReady = getPlayWhenReady()
            }
        }

        // Read before stop(), which would make isPlaying false.
        val wasPlaying = currentPlayer.isPlaying
        if (forceUpdate) {
            currentPlayer.stop()
            currentPlayer.clearMediaItems()
        }
        activePlayer = newPlayer
        newMediaItem?.also {
            val positionMs = contentPosition.coerceAtLeast(0L)
            if (oldMediaItem == null) {
                activePlayer.setMediaItem(it, positionMs)
            } else if (oldMediaItem.localConfiguration?.uri != newMediaItem.localConfiguration?.uri) {
                // Only reload the item on the new player when it points to a different source
                activePlayer.setMediaItem(it, positionMs)
            }
        }
        // Playback restarts only when the old player was stopped here and had been playing;
        // otherwise no prepare or play is issued on the new player.
        if (forceUpdate && wasPlaying) {
            activePlayer.setPlayWhenReady(playWhenReady)
            activePlayer.prepare()
            activePlayer.play()
        }
    }
}
