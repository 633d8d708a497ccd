/*
 * Binds a StationSplitEntity's baseId and splitId, in that order, to an INSERT into stationSplits
 * for Room's insertion adapter.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.StationSplitEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class StationSplitInsertionAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<StationSplitEntity>(db) {
  protected override fun createQuery(): String = "INSERT INTO `stationSplits` (`baseId`,`splitId`) VALUES (?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: StationSplitEntity) {
    // Both ids are Ints, widened to Long because SQLite binds integers as 64-bit values.
    statement.bindLong(1, entity.baseId.toLong())
    statement.bindLong(2, entity.splitId.toLong())
  }
}
