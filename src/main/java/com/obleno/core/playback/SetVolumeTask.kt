/*
 * Passes a fixed volume to the ad player when invoked.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

class SetVolumeTask(
    private val adPlayer: AdPlaybackManager,
    private val volume: Float
) {
    suspend operator fun invoke() {
        adPlayer.setVolume(volume)
    }
}
