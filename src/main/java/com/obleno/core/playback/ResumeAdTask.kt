/*
 * Marks the current ad DidResumePlaying, stops buffering, sends its state events, logs the resume
 * and then calls checkNow. It is skipped when the player is not listening or currentIndex is -1.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import ad.playback2.DidResumePlaying

class ResumeAdTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        if (adPlayer.listeningToAdPlayer && adPlayer.currentIndex != -1) {
            adPlayer.adStates[adPlayer.currentIndex] = DidResumePlaying
            adPlayer.bufferingController?.stopBuffering()
            adPlayer.sendEventsForCurrentAdState()
            adPlayer.logResume(adPlayer.ads.getOrNull(adPlayer.currentIndex))
            adPlayer.checkNow()
        }
    }
}
