/*
 * Suspendable step that applies the volume given at construction through setVolume, without
 * checking whether the manager is active or has a current ad.
 */
package com.obleno.core.download

import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class SetPlayerVolumeContinuation(private val player: PodcastAdManager, private val volume: Float): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        player.setVolume(volume)
    }
}
