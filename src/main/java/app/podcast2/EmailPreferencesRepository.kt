package app.podcast2

import com.cyrolio.domain.Result
import com.cyrolio.domain.model.EmailMarketingPreference

import kotlinx.coroutines.flow.Flow

interface EmailPreferencesRepository {
    /**
     * Synchronous snapshot, unlike the suspending getPreferences.
     */
    fun getCurrentPreferences(): List<EmailMarketingPreference>

    suspend fun getPreferences(): Result<List<EmailMarketingPreference>>

    /**
     * This property (getter getPreferences()) gives a Flow instead of a Result.
     */
    val preferences: Flow<List<EmailMarketingPreference>>

    suspend fun refreshPreferences()

    /**
     * Opt-out is set separately from per-preference updates.
     */
    suspend fun setHasOptedOut(hasOptedOut: Boolean)

    suspend fun updatePreferences(preferences: List<EmailMarketingPreference>): Result<Unit>
}
