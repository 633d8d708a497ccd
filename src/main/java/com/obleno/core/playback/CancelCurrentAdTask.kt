/*
 * Ends the current ad by calling endCurrentAd with false.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

class CancelCurrentAdTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        adPlayer.endCurrentAd(false)
    }
}
