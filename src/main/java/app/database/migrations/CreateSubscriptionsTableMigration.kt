/*
 * Upgrades version 14 to 15 by creating the subscriptions table.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class CreateSubscriptionsTableMigration : Migration(14, 15) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// entity_id alone is the key, so each id holds one row whatever its entity_type;
		// subscription_id arrives later, in the 15 to 16 step.
		db.execSQL("""
			CREATE TABLE IF NOT EXISTS `subscriptions` (
				`entity_id` INTEGER NOT NULL,
				`entity_type` TEXT NOT NULL,
				`expires_at` INTEGER,
				`updated_at` INTEGER,
				`title` TEXT,
				`image` TEXT,
				`station_image` TEXT,
				`duration` INTEGER,
				`is_premium` INTEGER NOT NULL,
				`selected` INTEGER NOT NULL,
				PRIMARY KEY(`entity_id`)
			)
		""".trimIndent())
	}
}
