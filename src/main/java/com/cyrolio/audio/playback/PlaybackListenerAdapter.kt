package com.cyrolio.audio.playback

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.cyrolio.audio.playback.sleeptimer.FadeOutCallback
import kotlinx.coroutines.launch
import com.google.android.gms.cast.framework.CastStateListener

/**
 * target is cast to AudioPlaybackService for cast callbacks and to PlayerController for fade-out,
 * so each callback throws ClassCastException if target is the other type.
 */
class PlaybackListenerAdapter(val target: Any) : CastStateListener, FadeOutCallback {
    /**
     * Called when the cast state changes. For states 1 and 2 the playback is switched over to the
     * player held by [castSessionHolder] and that player is reattached to the media library session;
     * for state 4 the cast session is restored in the service scope.
     *
     * @param castState The new cast state.
     */
    override fun onCastStateChanged(castState: Int) {
        (target as AudioPlaybackService).apply {
            // Read before the switch, so it holds the item that was playing on the old player and
            // can be carried over.
            val mediaItem = playerController.currentPlaying?.toMediaItem()

            when (castState) {
                // Cast states other than 1, 2 and 4 are ignored.
                1, 2 -> {
                    playerManager.switchPlayer(
                        castSessionHolder,
                        mediaItem,
                        castSessionHolder.currentMediaItem,
                        castState != 1,
                    )
                    // The library session must point at the player that is active after the
                    // switch, or controllers keep driving the old one.
                    mediaLibrarySession.player = playerManager.player
                }

                4 -> {
                    serviceScope.launch {
                        restoreCastSession(mediaItem)
                    }
                }
            }
        }
    }

    /**
     * Called when playback should fade out completely. Ramps the volume down from full to zero
     * over the given duration.
     *
     * @param durationSec duration, in seconds, of the fade out effect
     */
    override fun startFadeOut(durationSec: Long) {
        (target as PlayerController).apply {
            // Fall back to full volume when there is no browser
            val priorVolume = mediaBrowser?.volume ?: 1.0f
            // Animates from 1.0 to 0.0, so the listeners see values that fall towards silence
            // rather than absolute volumes.
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f)

            // Start fade out
            animator.interpolator = DecelerateInterpolator()
            // Seconds to milliseconds, e.g. 30 becomes 30_000 ms.
            animator.duration = durationSec * 1000
            animator.addUpdateListener(VolumeFadeListener(this))
            // Receives the volume read before the fade started.
            animator.addListener(FadeAnimatorListener(this, priorVolume))
            animator.start()
        }
    }
}
