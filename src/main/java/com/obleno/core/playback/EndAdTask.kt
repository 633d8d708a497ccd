/*
 * Records that ending was signalled, then ends the current ad, passing that ad's adEnded flag. A
 * negative currentIndex skips the ending step but still leaves the flag set.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

class EndAdTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        adPlayer.onEndedCalled = true
        if (adPlayer.currentIndex >= 0) {
            adPlayer.endCurrentAd(adPlayer.adEnded[adPlayer.currentIndex])
        }
    }
}
