/*
 * Supplies the plain INSERT that the upsert path tries first for a ListeningProgressEntity. It
 * binds all seven columns in declaration order and encodes times with the owning DAO's
 * instantConverter. Because it uses no OR clause, a duplicate id raises a constraint error, and
 * that error is what sends the upsert to the update adapter.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.ListeningProgressEntity
import com.cyrolio.domain.model.ListeningProgressType

internal class ListeningProgressInserter(
    database: RoomDatabase,
    private val __ListeningProgressDaoImpl: ListeningProgressDaoImpl
) : EntityInsertionAdapter<ListeningProgressEntity>(database) {
    /**
     * The column order here must match the bind indexes 1 to 7 below.
     */
    public override fun createQuery(): String =
        "INSERT INTO `ListeningProgressEntity` (`id`,`progress`,`duration`,`last_update`,`expires_at`,`hidden`,`type`) VALUES (?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: ListeningProgressEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.progress)
        statement.bindLong(3, entity.duration)
        statement.bindLong(4,
                __ListeningProgressDaoImpl.instantConverter.fromInstant(entity.lastUpdate))
        statement.bindLong(5,
                __ListeningProgressDaoImpl.instantConverter.fromInstant(entity.expiresAt))
        // Stores the boolean as 1 or 0, matching the readers' nonzero check.
        statement.bindLong(6, if (entity.hidden) 1L else 0L)
        // Writes the enum name exactly as the readers expect it; the when covers both values, so
        // adding a new enum value fails to compile until it is mapped here and in every reader.
        statement.bindString(7, when (entity.type) {
            ListeningProgressType.ONDEMAND_EPISODE -> "ONDEMAND_EPISODE"
            ListeningProgressType.PODCAST_EPISODE -> "PODCAST_EPISODE"
        })
    }
}
