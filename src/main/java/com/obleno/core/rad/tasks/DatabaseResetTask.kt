/*
 * Toggles the RAD event database shared through RadEventStore: if none is open it builds one,
 * otherwise it empties and closes the current one.
 */
package com.obleno.core.rad.tasks

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import rad.upload.RadEventStore

class DatabaseResetTask(private val context: Context) {

  suspend fun run() {
    val db = RadEventStore.database
    if (db == null) {
      val builder = Room.databaseBuilder(
        context,
        RadEventDatabase::class.java,
        "obleno-rad-database.db"
      )
      builder.enableMultiInstanceInvalidation()
      builder.fallbackToDestructiveMigration()
      builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
      RadEventStore.database = builder.build()
    } else {
      // Events and sessions are both deleted before closing, and the shared reference is cleared
      // so the next run builds a new instance.
      db.radEventDao().deleteAllEvents()
      db.radEventDao().deleteAllSessions()
      db.close()
      RadEventStore.database = null
    }
  }
}
