/*
 * Upgrades version 7 to 8 by adding a required onboarding flag to UserEntity, which existing users
 * get as false.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserOnboardingFlagMigration : Migration(7, 8) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `has_completed_onboarding` INTEGER NOT NULL DEFAULT false")
	}
}
