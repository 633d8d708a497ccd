/*
 * Wraps the listening-progress DAO so every suspending read and write switches to the IO
 * dispatcher first. saveProgress merges new values into the stored row, or into a default row if
 * none exists, and writes it back with a single upsert. Separate calls change only a row's
 * visibility or expiry, and another deletes expired rows.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.model.ListeningProgressType
import java.time.Instant
import kotlinx.coroutines.withContext
import listening.ListeningProgressExpiry
import listening.ListeningProgressVisibility

/**
 * Manages storage of listening progress data.
 */
class ListeningProgressStorage(
    private val db: AppDatabase,
    private val dispatchers: CoroutineDispatchers
) {
    /**
     * The passed type applies only when no row exists yet, because the copy keeps the stored type.
     * For example, progress 130 with duration 120 stores 120 but leaves hidden unchanged, since
     * 130 is not 120.
     */
    suspend fun saveProgress(id: Int, duration: Long, progress: Long, type: ListeningProgressType) {
        withContext(dispatchers.io) {
            val dao = db.listeningProgressDao()
            // The progress and duration of this default row are overwritten by the copy below.
            // Only its expiresAt of Instant.MAX and hidden=false last beyond the first save.
            // Existing rows keep their own expiry.
            val progressEntity = dao.getListeningProgress(id)
                ?: ListeningProgressEntity(
                    id = id,
                    progress = progress,
                    duration = duration,
                    lastUpdate = Instant.now(),
                    expiresAt = Instant.MAX,
                    hidden = false,
                    type = type,
                )

            // Normalize the stored progress against the duration.
            val normalizedProgress = progress.coerceAtMost(duration)

            // Unhiding compares the raw progress with the duration, not the normalized value, so
            // it only triggers on an exact match. Every save also refreshes lastUpdate.
            db.listeningProgressDao().upsert(
                progressEntity.copy(
                    progress = normalizedProgress,
                    duration = duration,
                    lastUpdate = Instant.now(),
                    // Unhide hidden items that were listened to the end.
                    hidden = if (progress == duration) false else progressEntity.hidden,
                )
            )
        }
    }

    suspend fun getLatestListened() = withContext(dispatchers.io) {
        db.listeningProgressDao().getLatestListened()
    }

    suspend fun getListeningProgress(id: Int) = withContext(dispatchers.io) {
        db.listeningProgressDao().getListeningProgress(id)
    }

    /**
     * Sends only the id and the hidden flag, so the row's other stored fields are not part of this
     * write.
     */
    suspend fun setProgressVisibility(id: Int, isHidden: Boolean) {
        withContext(dispatchers.io) {
            db.listeningProgressDao().updateVisibility(
                ListeningProgressVisibility(
                    id,
                    isHidden
                )
            )
        }
    }

    suspend fun setProgressExpiry(id: Int, expiresAt: Instant) {
        withContext(dispatchers.io) {
            db.listeningProgressDao().updateExpiry(
                ListeningProgressExpiry(
                    id,
                    expiresAt
                )
            )
        }
    }

    suspend fun deleteExpiredProgress() {
        withContext(dispatchers.io) {
            db.listeningProgressDao().deleteExpired()
        }
    }

    /**
     * Returns the DAO's flow as it is, without withContext.
     */
    fun getVisibleListeningProgressFlow() = db.listeningProgressDao().getVisibleListeningProgressFlow()
}
