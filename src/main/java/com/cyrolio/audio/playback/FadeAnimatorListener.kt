package com.cyrolio.audio.playback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends the sleep timer's fade-out: playback is paused, then the volume read before the fade is
 * restored, so the next play is heard at that volume again.
 */
internal class FadeAnimatorListener(
    private val controller: PlayerController,
    private val priorVolume: Float,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        controller.mediaBrowser?.pause()
        controller.mediaBrowser?.volume = priorVolume
    }
}
