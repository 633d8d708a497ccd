/*
 * Binds a StationSplitEntity to an UPDATE of the stationSplits row selected by baseId, for Room's
 * update adapter.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.StationSplitEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StationSplitUpdateAdapter(
  db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<StationSplitEntity>(db) {
  protected override fun createQuery(): String = "UPDATE `stationSplits` SET `baseId` = ?,`splitId` = ? WHERE `baseId` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: StationSplitEntity) {
    statement.bindLong(1, entity.baseId.toLong())
    statement.bindLong(2, entity.splitId.toLong())
    // The third placeholder is the WHERE key, so baseId is bound again. A split with baseId 4 and
    // splitId 9 sets row 4's splitId to 9.
    statement.bindLong(3, entity.baseId.toLong())
  }
}
