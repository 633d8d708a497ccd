/*
 * Suspendable step that sets the manager's volume to 0 when it holds a player, and to 100
 * otherwise.
 */
package com.obleno.core.download

import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class MuteContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        player.setVolume(if (player.player != null) 0F else 100F)
    }
}
