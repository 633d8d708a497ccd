/*
 * Upgrades version 15 to 16 by adding columns to three tables, so ListeningProgressEntity,
 * preferences and subscriptions must already exist from earlier steps.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddSubscriptionColumnsMigration : Migration(15, 16) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// Existing progress rows are all tagged ONDEMAND_EPISODE.
		db.execSQL("ALTER TABLE `ListeningProgressEntity` ADD COLUMN `type` TEXT NOT NULL DEFAULT 'ONDEMAND_EPISODE'")
		db.execSQL("ALTER TABLE `preferences` ADD COLUMN `subscription_id` INTEGER DEFAULT NULL")
		db.execSQL("ALTER TABLE `preferences` ADD COLUMN `legacy_subscription_id` INTEGER DEFAULT NULL")
		// Unlike the preferences columns this is required, so existing subscriptions get 0 rather
		// than NULL.
		db.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `subscription_id` INTEGER NOT NULL DEFAULT 0")
	}
}
