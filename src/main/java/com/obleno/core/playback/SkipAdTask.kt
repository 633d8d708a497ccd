/*
 * Routes a skip request: a null error calls skipAdInternal(false), and any other error goes to
 * skipAd.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager

class SkipAdTask(
    private val adPlayer: AdPlaybackManager,
    private val error: Error?
) {
    suspend operator fun invoke() {
        if (error == null) {
            adPlayer.skipAdInternal(false)
        } else {
            adPlayer.skipAd(error)
        }
    }
}
