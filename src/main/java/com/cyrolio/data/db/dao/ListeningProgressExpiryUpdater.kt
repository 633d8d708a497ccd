/*
 * Supplies the UPDATE used by updateExpiry, writing only expires_at for the row whose id matches
 * each ListeningProgressExpiry. The expiry time goes through the owning DAO's instantConverter, so
 * it is encoded the same way the DAO's readers decode it.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import listening.ListeningProgressExpiry

internal class ListeningProgressExpiryUpdater(
    database: RoomDatabase,
    private val __ListeningProgressDaoImpl: ListeningProgressDaoImpl
) : EntityDeletionOrUpdateAdapter<ListeningProgressExpiry>(database) {
    /**
     * Sets id to the same value it matches on, so in practice only expires_at changes, and OR
     * ABORT rolls back just this statement on a constraint violation.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `ListeningProgressEntity` SET `id` = ?,`expires_at` = ? WHERE `id` = ?"

    /**
     * Binds the id twice, as the new value and as the WHERE key, with the encoded expiry in
     * between.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: ListeningProgressExpiry) {
        val _tmp: Int = entity.id
        statement.bindLong(1, _tmp.toLong())
        statement.bindLong(2, __ListeningProgressDaoImpl.instantConverter.fromInstant(entity.expiresAt))
        statement.bindLong(3, _tmp.toLong())
    }
}
