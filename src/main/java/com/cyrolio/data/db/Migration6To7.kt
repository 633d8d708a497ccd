/*
 * Moves schema 6 to 7 by rebuilding UserEntity: it creates a new table, copies the rows over,
 * drops the old table and renames the copy, then runs PreviousMigrationSpec's post-migrate hook.
 */
package com.cyrolio.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration6To7() : Migration(6, 7) {
  private val postMigrateCallback: AutoMigrationSpec = AppDatabase.PreviousMigrationSpec()

  public override fun migrate(db: SupportSQLiteDatabase) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_UserEntity` (`id` INTEGER NOT NULL, `shepherd_id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `hashed_email` TEXT NOT NULL DEFAULT '', `salted_hashed_email` TEXT NOT NULL DEFAULT '', `age` INTEGER NOT NULL DEFAULT 0, `date_of_birth` TEXT, `gender` TEXT, `postcode` TEXT, `has_premium_account` INTEGER NOT NULL DEFAULT false, `premium_status` TEXT NOT NULL DEFAULT '', `premium_payment_source` TEXT NOT NULL DEFAULT '', `has_used_premium_trial` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))")
    // is_premium is copied into has_premium_account. hashed_email, salted_hashed_email and
    // has_used_premium_trial are absent from the column list, so every existing row gets their
    // defaults: empty strings and false.
    db.execSQL("INSERT INTO `_new_UserEntity` (`id`,`shepherd_id`,`first_name`,`last_name`,`email`,`age`,`date_of_birth`,`gender`,`postcode`,`has_premium_account`,`premium_status`,`premium_payment_source`) SELECT `id`,`shepherd_id`,`first_name`,`last_name`,`email`,`age`,`date_of_birth`,`gender`,`postcode`,`is_premium`,`premium_status`,`premium_payment_source` FROM `UserEntity`")
    db.execSQL("DROP TABLE `UserEntity`")
    // The rename comes after the drop so the new table does not clash with the old name.
    db.execSQL("ALTER TABLE `_new_UserEntity` RENAME TO `UserEntity`")
    postMigrateCallback.onPostMigrate(db)
  }
}
