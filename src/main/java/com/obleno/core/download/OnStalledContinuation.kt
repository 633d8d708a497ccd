/*
 * For an active manager with a current ad, records DidResumePlaying, stops buffering on
 * continuousPlay if present, sends the current ad's state events, and then runs checkNow.
 */
package com.obleno.core.download

import ad.playback2.DidResumePlaying
import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class OnStalledContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active && player.adIndex != -1) {
            player.adStates[player.adIndex] = DidResumePlaying
            player.continuousPlay?.stopBuffering()
            player.sendCurrentAdStateEvents()
            player.checkNow()
        }
    }
}
