/*
 * Room access to the errors table: streams of all or unpublished rows, marking rows published, and
 * a transactional cull-then-insert that caps errors within a time window.
 */
package com.welredor.android.internal.errorreporting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
internal abstract class ErrorDao {

    @Query("SELECT * FROM errors")
    abstract fun allErrors(): Flow<List<ErrorEntity>>

    /**
     * Inclusive bound, so a row stamped exactly at date is removed, which fits the
     * strictly-greater count below.
     */
    @Query("DELETE FROM errors WHERE timeStamp <= :date")
    abstract suspend fun deleteErrorsBefore(date: Date)

    @Query("UPDATE errors SET isPublished = 1 WHERE id IN (:ids)")
    abstract suspend fun setPublished(vararg ids: Long)

    @Query("SELECT * FROM errors WHERE isPublished = 0")
    abstract fun unpublishedErrors(): Flow<List<ErrorEntity>>

    @Query("SELECT COUNT(*) FROM errors WHERE timeStamp > :date")
    abstract suspend fun countErrorsSince(date: Date): Int

    /**
     * The entity's default id of 0 lets Room generate a new row id, which is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun add(error: ErrorEntity): Long?

    @Query("DELETE FROM errors")
    abstract suspend fun deleteAllErrors()

    // Insert error based on date and a count of the current errors for that date.
    // If the count is reached we won't insert the current error.
    @Transaction
    open suspend fun cullAndAttemptToReportError(
        error: ErrorEntity,
        fromTime: Date,
        errorQuotaLimit: Int
    ): Long? {
        // Deleting first leaves only rows newer than fromTime, so the count measures the current
        // window.
        deleteErrorsBefore(fromTime)
        val errorCount = countErrorsSince(fromTime)
        // Example: with limit 5 and 5 rows in the window, this returns null and stores nothing; a
        // limit of 0 or less refuses every error.
        return if (errorCount >= errorQuotaLimit) {
            null
        } else {
            add(error)
        }
    }
}
