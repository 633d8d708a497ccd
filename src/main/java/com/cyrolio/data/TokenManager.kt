/*
 * Supplies a usable access token and refreshes it through the app API when the stored one has
 * expired. Reads of a valid token take no lock. Refreshes are serialized on this instance, and
 * each one blocks the calling thread until the API answers.
 */
package com.cyrolio.data

import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.appapi.dto.AuthRefreshRequestDTO
import com.cyrolio.data.repository.RegionProvider
import com.cyrolio.data.storage.TokenStorage
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.usecase.SignOutUseCase
import kotlinx.coroutines.runBlocking

class TokenManager(
    private val tokenStorage: TokenStorage,
    private val appApi: AppApi,
    private val regionRepo: RegionProvider,
    private val signOutUseCase: SignOutUseCase
) {

    /**
     * Returns null at once when nothing is stored. Otherwise it returns the valid, newly stored or
     * fallback access token.
     */
    fun refreshToken(): String? {
        // Fast-path: token present and not expired - no lock needed
        val token = tokenStorage.token ?: return null
        if (!token.isExpired) return token.accessToken

        // Token expired: acquire lock and check again (another thread may already have stored a new token)
        synchronized(this) {
            val current = tokenStorage.token
            // A different access token means another thread finished a refresh while this one
            // waited, so that token is reused without a second call.
            if (current != null && current.accessToken != token.accessToken) return current.accessToken

            return runBlocking {
                regionRepo.getCurrentRegion()
                val dto = AuthRefreshRequestDTO(
                    region = "GB", // the region is always sent as "GB"
                    refreshToken = current?.refreshToken ?: ""
                )

                val result = appApi.authRefresh(dto)
                // An unauthorized or forbidden result signs the user out. Other failures leave the
                // stored token as it is.
                when (result.exceptionOrNull()) {
                    is RayoError.NetworkError.UnauthorizedAccess,
                    is RayoError.NetworkError.ForbiddenError -> signOutUseCase()
                    else -> Unit
                }

                result.getOrNull()?.let { response ->
                    tokenStorage.setToken(response.refreshToken, response.accessToken)
                }
                // On failure this falls back to the access token read under the lock, which may
                // still be the expired one.
                result.getOrNull()?.accessToken
                    ?: current?.accessToken
            }
        }
    }
}
