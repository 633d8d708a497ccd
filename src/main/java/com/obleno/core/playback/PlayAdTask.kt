/*
 * Plays the current ad and logs it. Until play has been called once, it returns early unless
 * checkIfAdCanBePlayed passes.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

class PlayAdTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        if (adPlayer.playHasBeenCalled.not() && adPlayer.checkIfAdCanBePlayed().not()) {
            return
        }
        adPlayer.playCurrentAd()
        adPlayer.logPlay(adPlayer.ads.getOrNull(adPlayer.currentIndex))
    }

}
