/*
 * Upgrades version 16 to 17 by adding a nullable station_name column to RecentSearchEntity, so
 * existing rows get NULL.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddRecentSearchStationNameMigration : Migration(16, 17) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `RecentSearchEntity` ADD COLUMN `station_name` TEXT DEFAULT NULL")
	}
}
