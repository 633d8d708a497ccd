/*
 * Moves the current ad to DidFinishBuffering, stops buffering, announces the state and then calls
 * checkNow. It is skipped when the player is not listening or currentIndex is -1.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import ad.playback2.DidFinishBuffering
import playback.progress.PlaybackEvent

class StopBufferingTask(
    private val adPlayer: AdPlaybackManager
) {
    suspend operator fun invoke() {
        if (adPlayer.listeningToAdPlayer && adPlayer.currentIndex != -1) {
            adPlayer.adStates[adPlayer.currentIndex] = DidFinishBuffering
            adPlayer.bufferingController?.stopBuffering()
            // Direct indexing assumes currentIndex lies within ads.
            adPlayer.notifyEvent(
                PlaybackEvent(
                    adPlayer.adStates[adPlayer.currentIndex],
                    adPlayer.ads[adPlayer.currentIndex]
                )
            )
            adPlayer.checkNow()
        }
    }
}
