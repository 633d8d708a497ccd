/*
 * Drives playback on a Cast receiver through a media3 CastPlayer wrapped in MediaSessionPlayer, so
 * commands get the same interaction reporting as local playback. On construction it registers a
 * CastStateChangeHandler with the shared CastContext, and release removes it again. That handler
 * attaches castMessageListener to each connected session, which feeds receiver metadata URLs
 * parsed by decodeMetadataMessageForUrl into the InbandMetadataManager. Most MediaPlayerControls
 * calls pass straight to the session player, while currentMediaItem is read from the remote media
 * client.
 */
package app.player

import android.content.Context
import castmedia.CastMediaConverter
import androidx.media3.cast.CastPlayer
import com.google.android.gms.cast.framework.CastContext
import com.cyrolio.audio.playback.InbandMetadataManager
import com.cyrolio.audio.playback.currentPositionInSeconds
import com.cyrolio.audio.playback.durationInSeconds
import com.cyrolio.data.EventTracker
import com.cyrolio.data.JsonConfig
import com.cyrolio.data.player.cast.CastReceiverMetadataDTO
import com.google.common.util.concurrent.MoreExecutors
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession

/**
 * Wrapper for Google Cast.
 */
class CastPlaybackController(
    context: Context,
    inbandMetadataManager: InbandMetadataManager,
    director: EventTracker,
) : MediaPlayerControls {

    internal val castContext = CastContext.getSharedInstance(context, MoreExecutors.directExecutor())
        .result
    internal val castMessageListener = CastMessageListener(inbandMetadataManager)
    private val castPlayer: CastPlayer = CastPlayer(
        /* castContext = */ castContext,
        /* mediaItemConverter = */ CastMediaConverter,
        /* seekBackIncrementMs = */ MediaPlayerControls.SEEK_INCREMENT_MS,
        /* seekForwardIncrementMs = */ MediaPlayerControls.SEEK_INCREMENT_MS,
    )
    /**
     * Every control call goes through this wrapper rather than castPlayer. Its interaction
     * reporting stays inactive until setSession supplies a session.
     */
    private val sessionPlayer = MediaSessionPlayer(castPlayer, director)

    private val castStateListener = CastStateChangeHandler(
        controller = this
    )

    /**
     * Runs after the property initializers above, so castContext and castMessageListener are
     * already set when the handler reads them.
     */
    init {
        castContext.addCastStateListener(castStateListener)
    }

    override val player: MediaSessionPlayer
        get() = sessionPlayer

    /**
     * Read from the receiver's current item rather than from castPlayer. It is null when there is
     * no cast session or the client has no item.
     */
    override val currentMediaItem: MediaItem?
        get() = castContext
            .sessionManager
            .currentCastSession
            ?.remoteMediaClient
            ?.currentItem
            ?.let(CastMediaConverter::toMediaItem)

    override val durationInSeconds: Long
        get() = player.durationInSeconds

    override val positionInSeconds: Long
        get() = player.currentPositionInSeconds

    override val isConnected: Boolean
        get() = castPlayer.isCastSessionAvailable

    override fun pause() {
        sessionPlayer.pause()
    }

    override fun play() {
        sessionPlayer.play()
    }

    override fun prepare() {
        sessionPlayer.prepare()
    }

    override fun release() {
        // Unregistered first so that no state change reaches the handler while the player is being
        // released.
        castContext.removeCastStateListener(castStateListener)
        sessionPlayer.release()
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        // No-op for cast playback.
    }

    override fun seekBack() {
        sessionPlayer.seekBack()
    }

    override fun seekForward() {
        sessionPlayer.seekForward()
    }

    override fun seekTo(positionMs: Long) {
        sessionPlayer.seekTo(positionMs)
    }

    override fun seekToDefaultPosition() {
        sessionPlayer.seekToDefaultPosition()
    }

    override fun setMediaItem(currentItem: MediaItem, startPositionMs: Long) {
        sessionPlayer.setMediaItem(currentItem, startPositionMs)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        sessionPlayer.playWhenReady = playWhenReady
    }

    fun setSession(mediaSession: MediaSession) {
        sessionPlayer.setMediaSession(mediaSession)
    }

    override fun stop() {
        sessionPlayer.stop()
    }

    companion object {
        const val METADATA_NAMESPACE = "urn:x-cast:com.bauerradio.cast.metadata"

        /**
         * Decodes the received metadata url message into a string.
         *
         * @param message Received cast message.
         * @return Resulting url for playing metadata.
         */
        fun decodeMetadataMessageForUrl(message: String): String? {
            // Throws if the message is not valid JSON for CastReceiverMetadataDTO;
            // CastMessageListener catches this.
            val data: CastReceiverMetadataDTO = JsonConfig.json.decodeFromString(message)
            return data.metadataList
                .firstOrNull { it.metadata?.contains("eventdata/-1") == false }
                ?.metadata
                ?.split("url=")
                ?.lastOrNull()
                ?.split("WXXXDURL")
                ?.lastOrNull()
                ?.replace("\"", "")
                ?.takeIf { it.startsWith("http") }
        }
    }
}
