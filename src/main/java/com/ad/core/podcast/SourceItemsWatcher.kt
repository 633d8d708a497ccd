/*
 * With a latest URI present, every listener hears onStateChanged; without one, it returns null and
 * notifies nobody.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class SourceItemsWatcher(val source: AdPodcastPlayer) {
    suspend fun invoke(): Unit? {
        return this.source.latestUri?.let {
            source.listeners.forEach { listener -> listener.onStateChanged(source) }
        }
    }
}
