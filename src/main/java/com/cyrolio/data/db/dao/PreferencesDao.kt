/*
 * Room DAO for the preferences table. It offers single-row and whole-table reads, each either once
 * or as a Flow that re-emits on change. It also offers upserts, deletes by id, by type or of all
 * rows, and a type-scoped replace.
 */
package com.cyrolio.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.cyrolio.data.db.entity.PreferenceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PreferencesDao {
    @Upsert
    suspend fun upsert(preference: PreferenceEntity)

    @Query("SELECT * FROM preferences")
    fun getPreferencesFlow(): Flow<List<PreferenceEntity>>

    @Query("SELECT * FROM preferences")
    suspend fun getPreferences(): List<PreferenceEntity>

    /**
     * Emits null while no row has that id.
     */
    @Query("SELECT * FROM preferences WHERE id = :id")
    fun getPreferenceFlow(id: Int): Flow<PreferenceEntity?>

    @Query("SELECT * FROM preferences WHERE id = :id")
    suspend fun getPreference(id: Int): PreferenceEntity?

    @Query("DELETE FROM preferences")
    suspend fun deleteAll()

    @Query("DELETE FROM preferences WHERE id = :id")
    suspend fun delete(id: Int)

    @Upsert
    suspend fun upsert(count: List<PreferenceEntity>)

    @Query("DELETE FROM preferences WHERE type =:type")
    suspend fun delete(type: String)

    /**
     * All rows of the given type are removed before the upsert, so no row of that type survives
     * unless the list carries it again. An empty list just clears that type.
     */
    @Transaction
    suspend fun deleteAndUpsert(type: String, preferences: List<PreferenceEntity>) {
        delete(type)
        upsert(preferences)
    }
}
