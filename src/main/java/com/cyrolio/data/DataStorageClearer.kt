/*
 * Wipes local user data on sign-out by clearing the token, the database tables and the preferences
 * on the IO dispatcher, and reports the outcome as a result instead of throwing.
 */
package com.cyrolio.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.storage.TokenStorage
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutHandler
import kotlinx.coroutines.withContext

public class DataStorageClearer(
    private val appDb: AppDatabase,
    private val dataStore: DataStore<Preferences>,
    private val tokenStorage: TokenStorage,
    private val dispatchers: CoroutineDispatchers,
) : SignOutHandler {

    override suspend fun onSignOutRequested(): Result<Unit> {
        return try {
            // The steps run in order, so if one throws, the later ones are skipped and the earlier
            // ones stay cleared.
            withContext(dispatchers.io) {
                tokenStorage.setToken(null, null)
                appDb.clearAllTables()
                dataStore.edit { it.clear() }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // A throwable from any of the three steps becomes a failure here.
            Result.failure(e)
        }
    }
}
