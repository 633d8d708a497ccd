/*
 * For an active manager with a current ad, marks that ad WillStartBuffering, runs checkNow, emits
 * a PlaybackEvent pairing the new state with the ad, then starts buffering on continuousPlay if
 * present.
 */
package com.obleno.core.download

import ad.playback2.WillStartBuffering
import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope
import playback.progress.PlaybackEvent

internal class OnAdReadyContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An adIndex of -1 means there is no current ad, so nothing is updated or sent.
        if (player.active && player.adIndex != -1) {
            player.adStates[player.adIndex] = WillStartBuffering
            player.checkNow()
            player.notifyEvent(PlaybackEvent(player.adStates[player.adIndex], player.ads[ player.adIndex]))
            player.continuousPlay?.startBuffering()
        }
    }
}
