/*
 * Notifies each listener of a state change only when the source's latest URI is not null.
 */
package com.ad.core.podcast

import app.podcast.AdPodcastPlayer

class SourceItemsVerifier(val source: AdPodcastPlayer) {
    suspend fun invoke(): Unit? {
        return this.source.latestUri?.let {
            source.listeners.forEach { listener -> listener.onStateChanged(source) }
        }
    }
}
