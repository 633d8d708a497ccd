/*
 * Upgrades version 11 to 12 by creating the preferences table with an id key and a required type.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreatePreferencesTableMigration : Migration(11, 12) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// The 15 to 16 step later adds two nullable subscription columns to this table.
		db.execSQL(
				"""
			CREATE TABLE IF NOT EXISTS `preferences` (
				`id` INTEGER NOT NULL,
				`type` TEXT NOT NULL,
				PRIMARY KEY(`id`)
			)
			""".trimIndent())
	}
}
