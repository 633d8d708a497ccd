/*
 * Reports an Error carrying the stored message to each listener of the source.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class FirstItemErrorLambda(val source: AdPodcastPlayer, val message: String) {
    suspend fun invoke() {
        source.listeners.forEach { it.onErrorOccurred(Error(this.message)) }
    }
}
