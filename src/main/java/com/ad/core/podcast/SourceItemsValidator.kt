/*
 * If latestUri is set, each listener receives onStateChanged with the source; otherwise the result
 * is null.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class SourceItemsValidator(val source: AdPodcastPlayer) {
    suspend fun invoke(): Unit? {
        return this.source.latestUri?.let {
            source.listeners.forEach { listener -> listener.onStateChanged(source) }
        }
    }
}
