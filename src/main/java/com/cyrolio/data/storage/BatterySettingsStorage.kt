/*
 * Persists, as one boolean in a Preferences DataStore, whether the user opted out of the battery
 * settings prompt. hasOptedOut reads the flag and setHasOptedOut overwrites it.
 */
package com.cyrolio.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull

class BatterySettingsStorage(private val dataStore: DataStore<Preferences>) {

    companion object {
        private val HAS_OPTED_OUT_OF_BATTERY_SETTINGS_PROMPT = booleanPreferencesKey(HAS_OPTED_OUT_OF_BATTERY_SETTINGS_PROMPT_KEY)

        const val HAS_OPTED_OUT_OF_BATTERY_SETTINGS_PROMPT_KEY = "has_opted_out_of_battery_settings_prompt_key"
    }

    suspend fun hasOptedOut(): Boolean {
        // Reads one snapshot of the data. Until setHasOptedOut stores a value, or if the flow
        // emits nothing, the result is false.
        return dataStore.data.firstOrNull()?.get(HAS_OPTED_OUT_OF_BATTERY_SETTINGS_PROMPT) ?: false
    }

    suspend fun setHasOptedOut(hasOptedOut: Boolean) {
        dataStore.edit { preferences ->
            preferences[HAS_OPTED_OUT_OF_BATTERY_SETTINGS_PROMPT] = hasOptedOut
        }
    }
}
