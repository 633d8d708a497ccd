/*
 * Clears session state on sign-out: it resets consent, disconnects the push connection, clears the
 * HTTP cache and clears the player. Success, or the first throwable, is returned as a Result.
 */
package com.cyrolio.audio

import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.data.ConsentManager
import com.cyrolio.data.network.HttpCacheManager
import com.cyrolio.data.network.pusher.PusherManager
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutCoordinator

class SessionClearer(
    private val playerController: PlayerController,
    private val pusherManager: PusherManager,
    private val consentManager: ConsentManager,
    private val cacheManager: HttpCacheManager
) : SignOutCoordinator {

    /**
     * Steps run in this order and stop at the first throw, skipping the rest. Catching Throwable
     * also catches CancellationException, so cancellation comes back as a failure Result.
     */
    override suspend fun onSignOutRequested(): Result<Unit> = try {
        consentManager.clear()
        pusherManager.disconnect()
        cacheManager.clearCache()
        playerController.clear()
        Result.success(Unit)
    } catch (e: Throwable) {
        Result.failure(e)
    }

}
