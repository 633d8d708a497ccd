/*
 * Passes a non-null error to the player's skipAd when invoked.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

class SkipAdWithErrorTask(
    private val adPlayer: AdPlaybackManager,
    private val error: Error
) {
    suspend operator fun invoke() {
        adPlayer.skipAd(error)
    }
}
