/*
 * Lazily builds one shared event database from the application context rather than from the
 * context passed in.
 */
package com.obleno.mercury.setup

import android.content.Context
import androidx.room.Room
import com.obleno.mercury.plugin.internal.db.MercuryEventDatabase

class DatabaseFactory(private val context: Context) : () -> MercuryEventDatabase {
	override fun invoke(): MercuryEventDatabase {
		// double-checked creation of the shared database instance
		return MercuryEventDatabase.instance ?: synchronized(MercuryEventDatabase) {
			// Checked again under the lock so that two threads passing the first check together
			// still build only one database.
			MercuryEventDatabase.instance
				?: buildDatabase(context.applicationContext).also { MercuryEventDatabase.instance = it }
		}
	}

	private fun buildDatabase(appContext: Context) =
		Room.databaseBuilder(appContext, MercuryEventDatabase::class.java, "mercury-analytics.db")
			.enableMultiInstanceInvalidation()
			.build()
}
