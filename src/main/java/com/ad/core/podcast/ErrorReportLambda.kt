/*
 * Builds an Error from the stored error info and reports it to each source listener.
 */
package com.ad.core.podcast

import errors.AdErrorInfo
import app.podcast.AdPodcastPlayer

class ErrorReportLambda(val source: AdPodcastPlayer, val error: AdErrorInfo) {
    suspend fun invoke() {
        source.listeners.forEach { it.onErrorOccurred(Error(this.error.error)) }
    }
}
