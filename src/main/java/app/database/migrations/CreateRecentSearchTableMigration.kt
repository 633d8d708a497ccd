/*
 * Upgrades version 8 to 9 by creating the RecentSearchEntity table, with one row per id.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateRecentSearchTableMigration : Migration(8, 9) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// Every column starts as NOT NULL; station_name is added later as a nullable column in the
		// 16 to 17 step.
		db.execSQL("""
			CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (
				`id` INTEGER NOT NULL,
				`search_type` TEXT NOT NULL,
				`title` TEXT NOT NULL,
				`image_url` TEXT NOT NULL,
				`is_premium_only` INTEGER NOT NULL,
				`is_premium_enabled` INTEGER NOT NULL,
				`expires_at` INTEGER NOT NULL,
				`timestamp` INTEGER NOT NULL,
				PRIMARY KEY(`id`)
			)
		""".trimIndent()
		)
	}
}
