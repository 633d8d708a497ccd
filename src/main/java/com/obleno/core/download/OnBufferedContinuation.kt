/*
 * For an active manager with a current ad, records DidPausePlaying, runs checkNow before and after
 * starting buffering on continuousPlay, and then sends the current ad's state events.
 */
package com.obleno.core.download

import ad.playback2.DidPausePlaying
import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class OnBufferedContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active && player.adIndex != -1) {
            // This is stored first, so both checkNow calls and the sent events see the paused
            // state.
            player.adStates[player.adIndex] = DidPausePlaying
            player.checkNow()
            player.continuousPlay?.startBuffering()
            player.checkNow()
            player.sendCurrentAdStateEvents()
        }
    }
}
