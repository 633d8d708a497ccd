package app.player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

interface MediaPlayerControls {

    val currentMediaItem: MediaItem?

    /**
     * Duration and position are in seconds, but seekTo and setMediaItem take milliseconds.
     */
    val durationInSeconds: Long

    val player: Player

    val positionInSeconds: Long

    val isConnected: Boolean

    fun pause()

    fun play()

    fun prepare()

    fun release()

    fun replaceMediaItem(index: Int, mediaItem: MediaItem)

    fun seekBack()

    fun seekForward()

    fun seekTo(positionMs: Long)

    fun seekToDefaultPosition()

    fun setMediaItem(currentItem: MediaItem, startPositionMs: Long)

    fun setPlayWhenReady(playWhenReady: Boolean)

    fun stop()

    companion object {
        /**
         * Duplicates PlayerCompanion.SEEK_INCREMENT_MS; change both together.
         */
        const val SEEK_INCREMENT_MS = 15000L
    }
}
