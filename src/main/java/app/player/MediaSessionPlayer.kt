/*
 * Wraps any Player so that user commands record, with the EventTracker, which session controller
 * issued them before being forwarded. It also makes playing a station restart from its default
 * position.
 */
package app.player

import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import com.cyrolio.audio.playback.MediaSessionHelper
import com.cyrolio.audio.playback.toPlayable
import com.cyrolio.data.EventTracker
import com.cyrolio.domain.player.Playable

class MediaSessionPlayer(player: Player, private val director: EventTracker) :
    ForwardingPlayer(player) {

    private var mediaSession: MediaSession? = null

    /**
     * Does nothing until setMediaSession has been called. It also does nothing when the call is
     * not made inside a session controller's request, because controllerForCurrentRequest is then
     * null.
     */
    private fun reportInteraction() {
        val session = mediaSession ?: return
        val controller = session.controllerForCurrentRequest ?: return
        val component = MediaSessionHelper.getComponentName(session, controller)
        if (component != null) {
            director.setLastInteractedComponent(component)
        }
    }

    override fun pause() {
        reportInteraction()
        super.pause()
    }

    override fun play() {
        reportInteraction()
        val media = currentMediaItem
            ?.toPlayable()
        // The seek goes through seekToDefaultPosition, which is not reported, so playing a station
        // records one interaction rather than two.
        if (media is Playable.Station) {
            seekToDefaultPosition()
        }
        super.play()
    }

    override fun seekBack() {
        reportInteraction()
        super.seekBack()
    }

    override fun seekForward() {
        reportInteraction()
        super.seekForward()
    }

    override fun seekTo(positionMs: Long) {
        reportInteraction()
        super.seekTo(positionMs)
    }

    fun setMediaSession(mediaSession: MediaSession) {
        this.mediaSession = mediaSession
    }

    override fun stop() {
        reportInteraction()
        super.stop()
    }
}
