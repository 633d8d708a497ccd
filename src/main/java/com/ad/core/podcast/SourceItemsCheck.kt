/*
 * When the source has a latest URI, each listener gets onStateChanged; otherwise it returns null.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class SourceItemsCheck(val source: AdPodcastPlayer) {
    suspend fun invoke(): Unit? {
        return this.source.latestUri?.let {
            source.listeners.forEach { listener -> listener.onStateChanged(source) }
        }
    }
}
