package com.cyrolio.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.cyrolio.domain.model.EmailMarketingPreference
import java.time.Instant
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class MarketingPreferencesStorage(private val dataStore: DataStore<Preferences>) {
    /**
     * Emits one entry for every enum type, in declaration order, including types never stored.
     */
    val marketingPreferences = dataStore.data.map { preferences ->
        EmailMarketingPreference.Type.entries.associateWith {
            // The key is built from the enum name and must match the format written in
            // updateMarketingPreferences; renaming an entry orphans its stored value. A missing
            // key reads as false.
            preferences[booleanPreferencesKey("marketing_preferences_${it.name}")] == true
        }.map { (type, selected) ->
            EmailMarketingPreference(
                type = type,
                isSelected = selected
            )
        }
    }

    /**
     * Retrieves the timestamp indicating when the marketing preferences were last updated.
     *
     * @return the [Instant] value representing the last updated time.
     *         If no valid timestamp is found, returns `Instant.ofEpochSecond(0)`.
     */
    suspend fun getLastUpdated(): Instant {
        return Instant.ofEpochSecond(dataStore.data.firstOrNull()?.let { it[KEY_LAST_UPDATED] } ?: 0)
    }

    companion object {
        const val HAS_OPTED_OUT_OF_MARKETING_PROMPT_KEY = "has_opted_out_of_marketing_prompt_key"

        private val KEY_LAST_UPDATED = longPreferencesKey("marketing_preferences_last_updated")

        private val HAS_OPTED_OUT_OF_MARKETING_PROMPT = booleanPreferencesKey(HAS_OPTED_OUT_OF_MARKETING_PROMPT_KEY)
    }

    suspend fun hasOptedOut(): Boolean {
        val data = dataStore.data.firstOrNull()
        // No data or no stored flag both mean not opted out.
        return data?.let { it[HAS_OPTED_OUT_OF_MARKETING_PROMPT] == true } ?: false
    }

    suspend fun setHasOptedOut(hasOptedOut: Boolean) {
        dataStore.edit { preferences ->
            preferences[HAS_OPTED_OUT_OF_MARKETING_PROMPT] = hasOptedOut
        }
    }

    /**
     * Updates the DataStore with the provided list of [EmailMarketingPreference] and the last update timestamp.
     *
     * @param preferences The list of [EmailMarketingPreference] to be stored.
     */
    suspend fun updateMarketingPreferences(preferences: List<EmailMarketingPreference>) {
        // Types absent from the list keep their previously stored value.
        dataStore.edit { sharedPreferences ->
            preferences.forEach { preference ->
                sharedPreferences[booleanPreferencesKey("marketing_preferences_${preference.type.name}")] = preference.isSelected
            }
            // The timestamp is written in the same edit as the selections, so both commit
            // together, and it is stored in whole seconds to match getLastUpdated.
            sharedPreferences[KEY_LAST_UPDATED] = Instant.now().epochSecond
        }
    }
}
