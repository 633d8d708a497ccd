/*
 * Handles a position-reached signal while the player is listening. It marks the target ad
 * ReadyForPlay and announces it. On the current ad's first arrival, it also stops buffering and
 * sends any progress events.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import ad.playback2.Loaded
import ad.playback2.PlayerError
import ad.playback2.PreparingForPlay
import ad.playback2.ReadyForPlay
import playback.progress.PlaybackEvent

class PositionReachedTask(
    private val adPlayer: AdPlaybackManager,
    private val index: Int?
) {
    suspend operator fun invoke() {
        if (adPlayer.listeningToAdPlayer) {
            // A null index means the current ad.
            val index = index ?: adPlayer.currentIndex

            // This is read before the state is overwritten below, so true means the current ad was
            // still PreparingForPlay and this is its first arrival.
            val firstTimeForThisPosition = if (adPlayer.currentIndex != -1) {
                (adPlayer.adStates[adPlayer.currentIndex] == PreparingForPlay)
            } else {
                false
            }

            // An ad already in PlayerError keeps that state. Indices outside ads, such as -1, are
            // ignored.
            if (index in adPlayer.ads.indices && adPlayer.adStates[index] != PlayerError) {
                adPlayer.adStates[index] = ReadyForPlay
                adPlayer.notifyEvent(
                    PlaybackEvent(
                        adPlayer.adStates[index],
                        adPlayer.ads[index]
                    )
                )
            }

            if (index == adPlayer.currentIndex && adPlayer.currentIndex != -1 && firstTimeForThisPosition) {
                adPlayer.bufferingController?.stopBuffering()
                adPlayer.progressTracker.newPositionReached(Loaded)?.let {
                    adPlayer.sendProgressEvents(it)
                }
            }
        }
    }
}
