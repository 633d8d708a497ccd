/*
 * Returns null without notifying if latestUri is null, and otherwise reports a state change to
 * every listener.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class SourceItemsGuard(val source: AdPodcastPlayer) {
    suspend fun invoke(): Unit? {
        return this.source.latestUri?.let {
            source.listeners.forEach { listener -> listener.onStateChanged(source) }
        }
    }
}
