/*
 * Upgrades version 9 to 10 by adding a cancellation flag and three required premium text columns
 * to UserEntity.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserAccountCancellationMigration : Migration(9, 10) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `has_cancelled_account` INTEGER NOT NULL DEFAULT false")
		// The three text columns default to empty strings, so existing users never hold NULL in
		// them.
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `premium_brand_code` TEXT NOT NULL DEFAULT ''")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `payment_provider` TEXT NOT NULL DEFAULT ''")
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `premium_expires_at` TEXT NOT NULL DEFAULT ''")
	}
}
