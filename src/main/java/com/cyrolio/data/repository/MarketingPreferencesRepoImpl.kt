/*
 * Keeps a user's email marketing opt-ins in sync between a remote API and local storage. Each
 * fetch or update sends the current user's email plus a salted MD5 of it, and runs on the IO
 * dispatcher. Fetched choices, and choices the API has accepted, are written to storage. The
 * storage flow is mirrored into an eagerly started StateFlow, which callers read directly or as a
 * snapshot. refreshPreferences skips the network call while the stored data is recent.
 */
package com.cyrolio.data.repository

import androidx.annotation.VisibleForTesting
import com.cyrolio.data.UserManager
import com.cyrolio.data.json
import com.cyrolio.data.network.marketing.MarketingPreferencesApi
import com.cyrolio.data.network.marketing.MarketingPreferencesDTO
import com.cyrolio.data.storage.MarketingPreferencesStorage
import com.cyrolio.data.util.logError
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.model.EmailMarketingPreference
import java.security.NoSuchAlgorithmException
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encode
import app.podcast2.EmailPreferencesRepository

class MarketingPreferencesRepoImpl(
    private val marketingPreferencesApi: MarketingPreferencesApi,
    private val marketingPreferencesStorage: MarketingPreferencesStorage,
    private val userManager: UserManager,
    private val dispatchers: CoroutineDispatchers,
) : EmailPreferencesRepository {

    companion object {
        private const val ENCODING_KEY = "-MD5_SALT_PLACEHOLDER"
        private const val TAG = "MarketingPreferencesRepo"
    }

    /**
     * Collection starts at construction in its own scope, and the value stays an empty list until
     * storage first emits, so early getCurrentPreferences calls can return no entries.
     */
    override val preferences: StateFlow<List<EmailMarketingPreference>> =
        marketingPreferencesStorage.marketingPreferences.stateIn(
            CoroutineScope(SupervisorJob() + dispatchers.io),
            SharingStarted.Eagerly,
            emptyList()
        )

    override suspend fun getPreferences(): Result<List<EmailMarketingPreference>> {
        return withContext(dispatchers.io) {
            val user =
                userManager.getCurrentUser() ?: return@withContext error("No user")
            val email = user.email
            val md5 = md5(email)
                ?: return@withContext error("md5 hashing failed")

            // An API failure passes through unchanged; a successful body is decoded from its first
            // element and mapped below.
            when (val apiResult = marketingPreferencesApi.getMarketingPreferences(email = email, md5 = md5)) {
                is Result.Failure -> Result.failure(apiResult.error)
                is Result.Success -> {
                    // Any exception thrown while decoding or mapping is caught here and leaves
                    // transformed null, which becomes a MappingError carrying the raw data.
                    val transformed = runCatching {
                        val bodyString = apiResult.data
                        val preferences = runCatching {
                            json.decodeFromString(
                                MarketingPreferencesDTO.serializer(),
                                bodyString.firstOrNull() ?: ""
                            )
                        }.getOrThrow()

                        val content = preferences?.emailPreferences

                        // The result always has three entries in this fixed order. A flag counts
                        // as selected only when it is exactly "1", so a missing content block or
                        // any other value gives false.
                        listOf(
                            EmailMarketingPreference(
                                type = EmailMarketingPreference.Type.RAYO,
                                isSelected = (content?.rayo == "1")
                            ),
                            EmailMarketingPreference(
                                type = EmailMarketingPreference.Type.COMPETITIONS,
                                isSelected = (content?.competitions == "1")
                            ),
                            EmailMarketingPreference(
                                type = EmailMarketingPreference.Type.PARTNERS,
                                isSelected = (content?.partners == "1")
                            ),
                        )
                    }.getOrNull()

                    if (transformed != null) {
                        // The API call's metadata is passed through with the mapped list.
                        Result.success(transformed, apiResult.metadata)
                    } else {
                        Result.failure(
                            RayoError.NetworkError.MappingError("Failed to transform: ${apiResult.data}")
                        )
                    }
                }
            }
        }
    }

    override fun getCurrentPreferences(): List<EmailMarketingPreference> {
        return preferences.value
    }

    /**
     * This is generic so the same helper serves the early returns of both the list-returning and
     * Unit-returning methods.
     */
    private fun <T> error(message: String): Result<T> {
        return Result.failure(Throwable(message))
    }

    /**
     * Salted MD5 hex digest of the email, sent alongside it to the marketing preferences API.
     */
    @VisibleForTesting
    internal fun md5(email: String): String? {
        // Returns null instead of throwing, and both callers turn null into an "md5 hashing
        // failed" failure.
        return try {
            (email + ENCODING_KEY).encode().md5().hex()
        } catch (e: NoSuchAlgorithmException) {
            logError(TAG, "No MD5 algorithm found", e)
            null
        } catch (e: Exception) {
            logError(TAG, "md5", e)
            null
        }
    }

    override suspend fun refreshPreferences() {
        withContext(dispatchers.io) {
            // Fetches only when the stored data is more than 600 seconds old: data updated 11
            // minutes ago triggers a fetch, 9 minutes ago does not. A failed fetch is dropped
            // silently and storage keeps its old data.
            if (Instant.now().minusSeconds(600).isAfter(marketingPreferencesStorage.getLastUpdated())) {
                getPreferences().getOrNull()?.let {
                    marketingPreferencesStorage.updateMarketingPreferences(it)
                }
            }
        }
    }

    override suspend fun setHasOptedOut(hasOptedOut: Boolean) {
        withContext(dispatchers.io) {
            marketingPreferencesStorage.setHasOptedOut(hasOptedOut)
        }
    }

    override suspend fun updatePreferences(preferences: List<EmailMarketingPreference>): Result<Unit> {
        return withContext(dispatchers.io) {
            val user =
                userManager.getCurrentUser() ?: return@withContext error("No user")
            val email = user.email

            val md5 = md5(email) ?: return@withContext error("md5 hashing failed")

            // associate keeps the last entry when a type repeats, and types missing from the list
            // fall back to 0 below. For example, RAYO selected plus PARTNERS unselected sends
            // rayo=1, competitions=0, partners=0.
            val preferenceSelection = preferences.associate { it.type to if (it.isSelected) 1 else 0 }

            val rayoSelection: Int = preferenceSelection[EmailMarketingPreference.Type.RAYO] ?: 0
            val competitions = preferenceSelection[EmailMarketingPreference.Type.COMPETITIONS] ?: 0
            val partners = preferenceSelection[EmailMarketingPreference.Type.PARTNERS] ?: 0

            val apiResult = marketingPreferencesApi.updateMarketingPreferences(
                rayo = rayoSelection,
                competitions = competitions,
                partners = partners,
                email = email,
                md5 = md5
            )

            // Only the exception is kept; the API's success payload and metadata are discarded.
            val exception = apiResult.exceptionOrNull()
            val result: Result<Unit> = if (exception != null) {
                Result.failure(exception)
            } else {
                Result.success(Unit)
            }

            // Storage, and through it the preferences flow, is written only after the API accepts
            // the change, using the caller's list as given.
            result.getOrNull()?.let {
                // forcibly update preferences
                marketingPreferencesStorage.updateMarketingPreferences(preferences)
            }
            result
        }
    }
}
