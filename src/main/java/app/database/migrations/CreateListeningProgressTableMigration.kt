/*
 * Upgrades version 5 to 6 by creating the ListeningProgressEntity table, with one row per id.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateListeningProgressTableMigration : Migration(5, 6) {

	override fun migrate(db: SupportSQLiteDatabase) {
		// IF NOT EXISTS leaves an existing table untouched, so it keeps whatever columns it
		// already has.
		db.execSQL("""
			CREATE TABLE IF NOT EXISTS `ListeningProgressEntity` (
				`id` INTEGER NOT NULL,
				`progress` INTEGER NOT NULL,
				`duration` INTEGER NOT NULL,
				`last_update` INTEGER NOT NULL,
				PRIMARY KEY(`id`)
			)
			""".trimIndent()
		)
	}
}
