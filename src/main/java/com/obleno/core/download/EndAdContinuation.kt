/*
 * Suspendable step that ends the manager's current ad, but only while the manager is marked
 * active.
 */
package com.obleno.core.download

import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class EndAdContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            player.endCurrentAd()
        }
    }
}
