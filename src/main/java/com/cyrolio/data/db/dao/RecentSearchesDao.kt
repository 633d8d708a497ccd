package com.cyrolio.data.db.dao

import com.cyrolio.data.db.entity.RecentSearchEntity
import kotlinx.coroutines.flow.Flow

interface RecentSearchesDao {
    suspend fun deleteAll()

    /**
     * Returns a Flow. The other two methods are suspending calls that return Object.
     */
    fun getRecentSearchesFlow(limit: Int): Flow<List<RecentSearchEntity>>

    suspend fun upsert(recentSearchEntity: RecentSearchEntity)

    companion object
}
