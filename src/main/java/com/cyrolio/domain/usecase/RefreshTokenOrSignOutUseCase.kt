/*
 * Returns a usable token and refreshes an expired one under a lock, so that callers arriving at
 * the same time trigger only one refresh. A refresh rejected as forbidden or unauthorized signs
 * the user out.
 */
package com.cyrolio.domain.usecase

import com.cyrolio.domain.RayoError
import kotlinx.coroutines.runBlocking
import repository.UserRepository

class RefreshTokenOrSignOutUseCase(
    private val userRepo: UserRepository,
    private val signOutUseCase: SignOutUseCase
) {
    operator fun invoke(): String? {
        val beforeToken = userRepo.getToken()
        if (beforeToken?.isExpired == true) return synchronized(this) {
            // The token is read again under the lock, so a token another caller has already
            // replaced is returned without a second refresh.
            val afterToken = userRepo.getToken()

            if (
                afterToken != null &&
                afterToken.value != beforeToken.value
            )
                return afterToken.value

            // runBlocking blocks the calling thread while it holds the lock.
            runBlocking {
                val result = userRepo.refreshToken()

                result.onFailure {
                    if (
                        it is RayoError.NetworkError.ForbiddenError ||
                        it is RayoError.NetworkError.UnauthorizedAccess
                    ) {
                        signOutUseCase()
                    }
                }

                // If the refresh fails, this falls back to the token read under the lock.
                return@runBlocking result.getOrNull()?.value ?: afterToken?.value
            }
        }
        return beforeToken?.value
    }
}
