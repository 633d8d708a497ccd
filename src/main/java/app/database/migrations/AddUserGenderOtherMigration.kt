/*
 * Upgrades version 17 to 18 by adding a gender_other text column to UserEntity that allows NULL
 * yet defaults to empty.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddUserGenderOtherMigration : Migration(17, 18) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `gender_other` TEXT DEFAULT ''")
	}
}
