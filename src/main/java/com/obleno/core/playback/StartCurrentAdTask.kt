/*
 * Moves the current ad to WillStartBuffering, calls checkNow, announces the state and then starts
 * buffering. It is skipped when the player is not listening or currentIndex is -1.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import ad.playback2.WillStartBuffering
import playback.progress.PlaybackEvent

class StartCurrentAdTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        if (adPlayer.listeningToAdPlayer && adPlayer.currentIndex != -1) {
            adPlayer.adStates[adPlayer.currentIndex] = WillStartBuffering
            adPlayer.checkNow()
            // ads is indexed directly here, so currentIndex must also lie within ads.
            adPlayer.notifyEvent(
                PlaybackEvent(
                    adPlayer.adStates[adPlayer.currentIndex],
                    adPlayer.ads[adPlayer.currentIndex]
                )
            )
            adPlayer.bufferingController?.startBuffering()
        }
    }
}
