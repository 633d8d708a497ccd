/*
 * Stores in a DataStore whether the My Library tooltip was dismissed, writing it by a suspend edit
 * and reading it as a show-or-not flow.
 */
package com.cyrolio.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TooltipStorage(private val dataStore: DataStore<Preferences>) {

    suspend fun setHasDismissedMyLibraryTooltip(dismissed: Boolean) {
        dataStore.edit { preferences ->
            preferences[HAS_DISMISSED_MY_LIBRARY_TOOLTIP] = dismissed
        }
    }

    /**
     * A missing key reads as null, and null != true is true, so the tooltip shows until true is
     * stored; storing false shows it again.
     */
    fun shouldShowMyLibraryTooltip(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[HAS_DISMISSED_MY_LIBRARY_TOOLTIP] != true
    }

    companion object {
        private val HAS_DISMISSED_MY_LIBRARY_TOOLTIP =
            booleanPreferencesKey("has_dismissed_my_library_tooltip")
    }
}
