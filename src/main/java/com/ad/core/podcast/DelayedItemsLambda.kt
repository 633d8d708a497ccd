/*
 * Tells each listener of the source that an ad break started, passing the player and this delay.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class DelayedItemsLambda(val source: AdPodcastPlayer, val delay: Double) {
    suspend fun invoke() {
        source.listeners.forEach {
            it.onAdBreakStarted(source.player, this.delay)
        }
    }
}
