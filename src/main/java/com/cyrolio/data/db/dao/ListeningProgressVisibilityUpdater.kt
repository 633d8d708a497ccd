/*
 * Supplies the UPDATE used by updateVisibility, changing only the hidden flag of the row whose id
 * matches each ListeningProgressVisibility.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import listening.ListeningProgressVisibility

internal class ListeningProgressVisibilityUpdater(
    database: RoomDatabase
) : EntityDeletionOrUpdateAdapter<ListeningProgressVisibility>(database) {
    /**
     * Reassigns id to itself, so only hidden effectively changes, and OR ABORT rolls back just
     * this statement on a constraint conflict.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `ListeningProgressEntity` SET `id` = ?,`hidden` = ? WHERE `id` = ?"

    /**
     * Binds id at index 1 and index 3 and encodes hidden as 1 or 0, as the other adapters do.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: ListeningProgressVisibility) {
        val _tmp: Int = entity.id
        statement.bindLong(1, _tmp.toLong())
        statement.bindLong(2, if (entity.hidden) 1L else 0L)
        statement.bindLong(3, _tmp.toLong())
    }
}
