/*
 * Defines a one-shot query task that reads at most one listening-progress row from a cursor and
 * turns it into a ListeningProgressEntity. ListeningProgressDaoImpl builds the query, hands it
 * over together with itself, and this task uses the DAO's database and its shared InstantConverter
 * for the two time columns. The task releases the query when it finishes, so each instance can run
 * only once.
 */
package com.cyrolio.data.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.model.ListeningProgressType
import java.util.concurrent.Callable

internal class LatestListeningProgressCallable(
    private val dao: ListeningProgressDaoImpl,
    val query: RoomSQLiteQuery
) : Callable<ListeningProgressEntity?> {
    /**
     * Resolves every column index before moving the cursor, so a result set missing any of the
     * seven columns fails with an exception even when it has no rows.
     */
    public override fun call(): ListeningProgressEntity? {
        val cursor: Cursor = query(dao.database, this.query, false, null)
        try {
            val columnIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
            val columnIndexOfProgress: Int = getColumnIndexOrThrow(cursor, "progress")
            val columnIndexOfDuration: Int = getColumnIndexOrThrow(cursor, "duration")
            val columnIndexOfLastUpdate: Int = getColumnIndexOrThrow(cursor, "last_update")
            val columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(cursor, "expires_at")
            val columnIndexOfHidden: Int = getColumnIndexOrThrow(cursor, "hidden")
            val columnIndexOfType: Int = getColumnIndexOrThrow(cursor, "type")

            // Reads only the first row; any further rows are ignored, and an empty result gives
            // null.
            return if (cursor.moveToFirst()) {
                ListeningProgressEntity(
                    id = cursor.getInt(columnIndexOfId),
                    progress = cursor.getLong(columnIndexOfProgress),
                    duration = cursor.getLong(columnIndexOfDuration),
                    lastUpdate = dao.instantConverter.fromLong(cursor.getLong(columnIndexOfLastUpdate)),
                    expiresAt = dao.instantConverter.fromLong(cursor.getLong(columnIndexOfExpiresAt)),
                    hidden = cursor.getInt(columnIndexOfHidden) != 0,
                    type = cursor.getString(columnIndexOfType).let {
                        // The stored text must match an enum name exactly; any other string throws
                        // IllegalArgumentException, and the finally block still closes the cursor
                        // and releases the query.
                        when (it) {
                            "ONDEMAND_EPISODE" -> ListeningProgressType.ONDEMAND_EPISODE
                            "PODCAST_EPISODE" -> ListeningProgressType.PODCAST_EPISODE
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $it")
                        }
                    }
                )
            } else {
                null
            }
        } finally {
            // Closing the cursor and releasing the query happen on success, on an empty result and
            // on failure alike, which is what makes the instance single-use.
            cursor.close()
            query.release()
        }
    }
}
