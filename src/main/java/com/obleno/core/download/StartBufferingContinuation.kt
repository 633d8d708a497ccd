/*
 * Suspendable step that starts buffering on continuousPlay, if it is set, only when the manager is
 * active and adIndex is not -1.
 */
package com.obleno.core.download

import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class StartBufferingContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active && player.adIndex != -1) {
            player.continuousPlay?.startBuffering()
        }
    }

}
