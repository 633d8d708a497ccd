/*
 * Supplies the full-row UPDATE that upsert falls back to when the insert hits an existing id. It
 * binds all seven columns in the same order and with the same encodings as
 * ListeningProgressInserter, then binds the id once more as the WHERE key. Times go through the
 * owning DAO's instantConverter, so updated rows decode the same way inserted ones do.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.model.ListeningProgressType

internal class ListeningProgressUpdater(
    database: RoomDatabase,
    private val __ListeningProgressDaoImpl: ListeningProgressDaoImpl
) : EntityDeletionOrUpdateAdapter<ListeningProgressEntity>(database) {
    /**
     * Has no OR clause, so it uses SQLite's default ABORT on a constraint conflict, and a missing
     * id simply updates no rows.
     */
    public override fun createQuery(): String =
        "UPDATE `ListeningProgressEntity` SET `id` = ?,`progress` = ?,`duration` = ?,`last_update` = ?,`expires_at` = ?,`hidden` = ?,`type` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: ListeningProgressEntity) {
        // The id is converted once and bound at both index 1 and index 8, keeping the SET value
        // and the WHERE key identical.
        val _tmp: Long = entity.id.toLong()
        statement.bindLong(1, _tmp)
        statement.bindLong(2, entity.progress)
        statement.bindLong(3, entity.duration)
        statement.bindLong(4,
                __ListeningProgressDaoImpl.instantConverter.fromInstant(entity.lastUpdate))
        statement.bindLong(5,
                __ListeningProgressDaoImpl.instantConverter.fromInstant(entity.expiresAt))
        statement.bindLong(6, if (entity.hidden) 1L else 0L)
        statement.bindString(7, when (entity.type) {
            ListeningProgressType.ONDEMAND_EPISODE -> "ONDEMAND_EPISODE"
            ListeningProgressType.PODCAST_EPISODE -> "PODCAST_EPISODE"
        })
        // Index 8 is the WHERE placeholder; leaving it unbound would match no row.
        statement.bindLong(8, _tmp)
    }
}
