/*
 * Upgrades the schema from version 13 to 14 by adding two required columns to
 * ListeningProgressEntity, each with a default so existing rows stay valid.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AddListeningProgressExpiryMigration : Migration(13, 14) {
	override fun migrate(db: SupportSQLiteDatabase) {
		// existing rows get a far-future expiry (Instant.MAX in epoch seconds)
		val farFuture = 31556889864403199L
		db.execSQL("ALTER TABLE `ListeningProgressEntity` ADD COLUMN `expires_at` INTEGER NOT NULL DEFAULT $farFuture")
		// Existing rows all start with hidden set to 0.
		db.execSQL("ALTER TABLE `ListeningProgressEntity` ADD COLUMN `hidden` INTEGER NOT NULL DEFAULT 0")
	}
}
