/*
 * Suspendable step that ends the current ad, passing true, and then plays the current ad, with no
 * active check.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import kotlinx.coroutines.CoroutineScope

internal class EndAndPlayAdContinuation(private val player: AdPlaybackManager): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        player.endCurrentAd(true)
        player.playCurrentAd()
    }
}
