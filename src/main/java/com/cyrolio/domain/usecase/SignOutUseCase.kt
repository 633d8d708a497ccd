package com.cyrolio.domain.usecase

import com.cyrolio.domain.AccountManager
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutCoordinator
import com.cyrolio.domain.SignOutHandler
import kotlinx.coroutines.withContext

/**
 * Sign-out orchestrator. Runs three steps in order:
 *
 * 1. [dataStorageInteractor.onSignOutRequested]
 * 2. [sessionInteractor.onSignOutRequested]
 * 3. [userInteractor.onSignOut]
 *
 * If the first step fails its result is returned and nothing else runs; the user is only
 * signed out locally when the session step succeeds.
 */
class SignOutUseCase(
    private val dataStorageInteractor: SignOutHandler,
    private val sessionInteractor: SignOutCoordinator,
    private val userInteractor: AccountManager,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * All three steps run on the io dispatcher.
     */
    suspend operator fun invoke(): Result<Unit> = withContext(dispatchers.io) {
        val dataStorageResult = dataStorageInteractor.onSignOutRequested()
        // A failed data-storage step is returned unchanged; session and user steps never run.
        if (dataStorageResult.getOrNull() == null) return@withContext dataStorageResult
        val sessionResult = sessionInteractor.onSignOutRequested()
        // Only a successful session step signs the user out locally; the caller always receives
        // the data-storage result.
        if (sessionResult.getOrNull() != null)
            userInteractor.onSignOut()
        dataStorageResult
    }
}
