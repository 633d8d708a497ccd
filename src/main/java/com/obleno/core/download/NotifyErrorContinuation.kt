/*
 * Suspendable step that passes the stored error message to notifyError, with null as the second
 * argument, only while the manager is active.
 */
package com.obleno.core.download

import app.podcast.download.PodcastAdManager
import kotlinx.coroutines.CoroutineScope

internal class NotifyErrorContinuation(private val player: PodcastAdManager, private val errorMessage: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (player.active) {
            player.notifyError(errorMessage, null)
        }
    }
}
