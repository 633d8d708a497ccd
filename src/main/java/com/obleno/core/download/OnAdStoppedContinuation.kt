/*
 * For an active manager with a current ad, marks it DidFinishBuffering, stops buffering first,
 * then emits the PlaybackEvent and runs checkNow last.
 */
package com.obleno.core.download

import ad.playback2.DidFinishBuffering
import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope
import playback.progress.PlaybackEvent

internal class OnAdStoppedContinuation(private val player: PodcastAdManager): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active && player.adIndex != -1) {
            // The state is stored before the event is built, so the event carries
            // DidFinishBuffering.
            player.adStates[player.adIndex] = DidFinishBuffering
            player.continuousPlay?.stopBuffering()
            player.notifyEvent(PlaybackEvent(player.adStates[player.adIndex], player.ads[player.adIndex]))
            player.checkNow()
        }
    }
}
