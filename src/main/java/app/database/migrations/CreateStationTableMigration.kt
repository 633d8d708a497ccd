/*
 * Upgrades straight from version 2 to 4, adding the user columns and creating StationEntity in one
 * step.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateStationTableMigration : Migration(2, 4) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// These three statements match the first three in the 3 to 4 step, so both routes give the
		// same user columns.
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `age` INTEGER NOT NULL DEFAULT 0")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `postcode` TEXT DEFAULT NULL")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `is_premium` INTEGER NOT NULL DEFAULT false")
		// station_code and brand_code are built in here, since this route does not run the 3 to 4
		// ALTER statements.
		db.execSQL(
				"""
			CREATE TABLE IF NOT EXISTS `StationEntity` (
				`id` INTEGER NOT NULL,
				`name` TEXT NOT NULL,
				`slogan` TEXT,
				`image_url` TEXT,
				`tags` TEXT NOT NULL DEFAULT '[]',
				`last_updated_ts` INTEGER NOT NULL,
				`station_code` TEXT,
				`brand_code` TEXT,
				PRIMARY KEY(`id`)
			)
			""".trimIndent())
	}
}
