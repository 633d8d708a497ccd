/*
 * Suspendable step that passes the volume fixed at construction to this playback manager's
 * setVolume, without any state check.
 */
package com.obleno.core.playback

import ad.playback.AdPlaybackManager
import kotlinx.coroutines.CoroutineScope

internal class SetVolumeContinuation(private val player: AdPlaybackManager, private val volume: Float): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        player.setVolume(volume)
    }
}
