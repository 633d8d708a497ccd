/*
 * Moves schema 10 to 11 by dropping the StationEntity table, then runs LegacyMigrationSpec's
 * post-migrate hook on the same database.
 */
package com.cyrolio.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration10To11() : Migration(10, 11) {
  private val postMigrateCallback: AutoMigrationSpec = AppDatabase.LegacyMigrationSpec()

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE `StationEntity`")
    postMigrateCallback.onPostMigrate(db)
  }
}
