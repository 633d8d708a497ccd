/*
 * Upgrades version 4 to 5 by adding two required premium text columns to UserEntity, both
 * defaulting to empty strings for existing rows.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserPremiumStatusMigration : Migration(4, 5) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `premium_status` TEXT NOT NULL DEFAULT ''")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `premium_payment_source` TEXT NOT NULL DEFAULT ''")
	}
}
