/*
 * While the player is listening, this moves the target ad to PreparingForPlay and announces it.
 * The target is the given index, or the current ad when the index is null.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import ad.playback2.Initialized
import ad.playback2.PreparingForPlay
import playback.progress.PlaybackEvent

class SetCurrentIndexTask(
    private val adPlayer: AdPlaybackManager,
    private val index: Int?
) {
    suspend operator fun invoke() {
        val adIndex = index ?: adPlayer.currentIndex

        if (adPlayer.listeningToAdPlayer) {
            // Buffering starts only when the target is the current ad and is still Initialized.
            // This is checked before its state is overwritten below.
            if (adPlayer.currentIndex != -1 && adPlayer.currentIndex == adIndex && adPlayer.adStates[adPlayer.currentIndex] == Initialized) {
                adPlayer.bufferingController?.startBuffering()
            }
            if (adIndex in adPlayer.ads.indices) {
                adPlayer.adStates[adIndex] = PreparingForPlay
                adPlayer.notifyEvent(PlaybackEvent(adPlayer.adStates[adIndex], adPlayer.ads[adIndex]))
            }
        }
    }
}
