/*
 * Upgrades version 12 to 13 by creating stationSplits, which maps a baseId to a splitId.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateStationSplitsTableMigration : Migration(12, 13) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// Because baseId alone is the key, each base station can hold only one split row.
		db.execSQL(
				"""
			CREATE TABLE IF NOT EXISTS `stationSplits` (
				`baseId` INTEGER NOT NULL,
				`splitId` INTEGER NOT NULL,
				PRIMARY KEY(`baseId`)
			)
			""".trimIndent())
	}
}
