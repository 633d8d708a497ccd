/*
 * Sets the browser volume from each animator update, so the animator must produce Float values.
 */
package com.cyrolio.audio.playback

import android.animation.ValueAnimator

internal class VolumeFadeListener(
  private val controller: PlayerController,
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    controller.mediaBrowser?.volume = animation.animatedValue as Float
  }
}
