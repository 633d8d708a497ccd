/*
 * Marks the current ad DidPausePlaying, starts buffering and sends its state events before logging
 * the pause. Nothing happens when the player is not listening or currentIndex is -1.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import ad.playback2.DidPausePlaying

class PauseAdTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        if (adPlayer.listeningToAdPlayer && adPlayer.currentIndex != -1) {
            adPlayer.adStates[adPlayer.currentIndex] = DidPausePlaying
            adPlayer.checkNow()
            adPlayer.bufferingController?.startBuffering()
            adPlayer.checkNow()
            adPlayer.sendEventsForCurrentAdState()
            adPlayer.logPause(adPlayer.ads.getOrNull(adPlayer.currentIndex))
        }
    }
}
