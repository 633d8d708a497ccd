/*
 * Builds the local ExoPlayer used for on-device playback and attaches an InbandMetadataListener so
 * stream metadata reaches the InbandMetadataManager. It then wraps the player in
 * MediaSessionPlayer, and each MediaPlayerControls call is forwarded to that wrapper. Pause, play,
 * seek and stop therefore also report the interacting controller once setSession has supplied a
 * session.
 */
package app.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import com.cyrolio.audio.playback.InbandMetadataManager
import com.cyrolio.audio.playback.currentPositionInSeconds
import com.cyrolio.audio.playback.durationInSeconds
import com.cyrolio.data.EventTracker

/**
 * Controller for the playback via a local ExoPlayer.
 */
class PlaybackController(
    context: Context,
    metadataManager: InbandMetadataManager,
    director: EventTracker,
) : MediaPlayerControls {

    /**
     * Built once at construction. The metadata listener is attached to the ExoPlayer itself before
     * wrapping, so listening does not depend on the wrapper.
     */
    override val player: MediaSessionPlayer = run {
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        ExoPlayer.Builder(context)
            .setSeekForwardIncrementMs(MediaPlayerControls.SEEK_INCREMENT_MS)
            .setSeekBackIncrementMs(MediaPlayerControls.SEEK_INCREMENT_MS)
            .build()
            .apply {
                // Passing true lets the player manage audio focus itself, pausing when focus is
                // lost. setHandleAudioBecomingNoisy makes it pause when output becomes noisy, such
                // as when headphones are unplugged.
                setAudioAttributes(audioAttrs, true)
                setHandleAudioBecomingNoisy(true)
                // Holds wake and Wi-Fi locks during playback so a network stream continues with
                // the screen off.
                setWakeMode(C.WAKE_MODE_NETWORK)
                addListener(InbandMetadataListener(metadataManager))
            }
            .let { MediaSessionPlayer(it, director) }
    }

    override val currentMediaItem: MediaItem?
        get() = player.currentMediaItem


    override val durationInSeconds: Long
        get() = player.durationInSeconds

    override val positionInSeconds: Long
        get() = player.currentPositionInSeconds

    /**
     * Local playback never reports a cast connection, unlike CastPlaybackController.
     */
    override val isConnected: Boolean
        get() = false

    override fun pause() {
        player.pause()
    }

    override fun play() {
        player.play()
    }

    override fun prepare() {
        player.prepare()
    }

    override fun release() {
        player.release()
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        player.replaceMediaItem(index, mediaItem)
    }

    override fun seekBack() {
        player.seekBack()
    }

    override fun seekForward() {
        player.seekForward()
    }

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    override fun seekToDefaultPosition() {
        player.seekToDefaultPosition()
    }

    override fun setMediaItem(currentItem: MediaItem, startPositionMs: Long) {
        player.setMediaItem(currentItem, startPositionMs)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun setSession(mediaSession: MediaSession) {
        player.setMediaSession(mediaSession)
    }

    override fun stop() {
        player.stop()
    }
}
