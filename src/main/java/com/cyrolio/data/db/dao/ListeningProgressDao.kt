package com.cyrolio.data.db.dao

import com.cyrolio.data.db.entity.ListeningProgressEntity
import kotlinx.coroutines.flow.Flow
import listening.ListeningProgressExpiry
import listening.ListeningProgressVisibility

/**
 * Methods taking a Continuation are suspending calls. They return Object because they may return
 * the suspension marker instead of a result.
 */
interface ListeningProgressDao {
    fun getVisibleListeningProgressFlow(): Flow<List<ListeningProgressEntity>>

    suspend fun deleteExpired()

    suspend fun getLatestListened(): ListeningProgressEntity?

    suspend fun getListeningProgress(id: Int): ListeningProgressEntity?

    suspend fun upsert(listeningProgressEntity: ListeningProgressEntity)

    /**
     * These varargs updates take no Continuation, so they run on the calling thread.
     */
    fun updateExpiry(vararg listeningProgressExpiryArr: ListeningProgressExpiry)

    fun updateVisibility(vararg listeningProgressVisibilityArr: ListeningProgressVisibility)
}
