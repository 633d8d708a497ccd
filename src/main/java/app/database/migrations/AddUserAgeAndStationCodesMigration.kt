/*
 * Upgrades version 3 to 4 by adding age, postcode and premium columns to UserEntity and two
 * nullable code columns to StationEntity.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserAgeAndStationCodesMigration : Migration(3, 4) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `age` INTEGER NOT NULL DEFAULT 0")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `postcode` TEXT DEFAULT NULL")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `is_premium` INTEGER NOT NULL DEFAULT false")
		// StationEntity must already exist at version 3, or this ALTER TABLE fails.
		db.execSQL("ALTER TABLE `StationEntity` ADD COLUMN `station_code` TEXT DEFAULT NULL")
		db.execSQL("ALTER TABLE `StationEntity` ADD COLUMN `brand_code` TEXT DEFAULT NULL")
	}
}
