/*
 * Wraps the preferences DAO for preference entities, giving suspend reads and writes plus flows
 * taken straight from the DAO. Only the list read and the two bulk setters switch to the io
 * dispatcher; the other suspend calls run in the caller's context.
 */
package com.cyrolio.data.storage

import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.dao.PreferencesDao
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.domain.CoroutineDispatchers
import kotlinx.coroutines.withContext

class PreferencesStorage(private val dispatchers: CoroutineDispatchers, appDb: AppDatabase) {
    private val dao: PreferencesDao = appDb.preferencesDao()

    suspend fun upsertPreference(entity: PreferenceEntity) = dao.upsert(entity)

    suspend fun getPreferences() = withContext(dispatchers.io) { dao.getPreferences() }

    suspend fun getPreference(id: Int) = dao.getPreference(id)

    suspend fun deletePreference(id: Int) = dao.delete(id)

    /**
     * Passes type "tag" to deleteAndUpsert for genre entries; the station setter below makes the
     * same call with "station".
     */
    suspend fun setGenrePreferences(genrePreferences: List<PreferenceEntity>) =
        withContext(dispatchers.io) { dao.deleteAndUpsert(type = "tag", genrePreferences) }

    suspend fun setStationPreferences(stationPreferences: List<PreferenceEntity>) =
        withContext(dispatchers.io) { dao.deleteAndUpsert(type = "station", stationPreferences) }

    /**
     * Obtained once at construction, so every collector gets this same flow object.
     */
    val preferences = dao.getPreferencesFlow()

    fun getPreferenceFlow(id: Int) = dao.getPreferenceFlow(id)
}
