/*
 * Keeps a launch counter in a Preferences DataStore that climbs from 1 to
 * LAUNCH_COUNT_FOR_BATTERY_PROMPT and then restarts at 1. setLaunchCount reads the stored value
 * first to decide whether to wrap.
 */
package com.cyrolio.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

class AppStorage(private val dataStore: DataStore<Preferences>) {

    companion object {
        private val TIMES_LAUNCHED = intPreferencesKey(TIMES_LAUNCHED_KEY)
        const val LAUNCH_COUNT_FOR_BATTERY_PROMPT = 5

        const val TIMES_LAUNCHED_KEY = "times_launched_key"
    }


    suspend fun getTimesLaunched(): Int {
        // firstOrNull takes a single snapshot of the data. An absent key, or a flow that emits
        // nothing, yields 0.
        return dataStore.data.firstOrNull()?.get(TIMES_LAUNCHED) ?: 0
    }

    suspend fun setLaunchCount(count: Int) {
        val previousLaunchCount = getTimesLaunched()
        // The wrap test checks the stored count, not the argument. A stored 5 always gives 1. A
        // stored 3 with count 3 gives 4.
        val timesLaunched = if (previousLaunchCount < LAUNCH_COUNT_FOR_BATTERY_PROMPT) {
            count + 1
        } else {
            1
        }
        dataStore.edit { preferences ->
            preferences[TIMES_LAUNCHED] = timesLaunched
        }
    }
}
