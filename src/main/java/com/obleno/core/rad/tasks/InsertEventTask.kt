/*
 * Stores one RAD event as an EventModel row through the event DAO, with the session id, event
 * name, event type and timestamp. Before the insert, its string and object parameter maps are each
 * serialized to JSON with Moshi.
 */
package com.obleno.core.rad.tasks

import com.obleno.core.podcast.internal.rad.db.EventModel
import com.obleno.core.podcast.internal.rad.db.RadEventDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import rad.upload.RadEventData

class InsertEventTask(
  private val event: RadEventData,
  private val database: RadEventDatabase,
  private val sessionId: String,
  private val eventName: String,
  private val timestamp: Long,
) {

  suspend fun run() {
    val mapType = Types.newParameterizedType(
      MutableMap::class.java,
      String::class.java,
      String::class.java
    )
    val stringParamsData = Moshi.Builder()
      .build()
      .adapter<Map<String, String>>(mapType)
      .toJson(event.stringParams)

    // Object parameters need a Map<String, Any> adapter so values of mixed types can be
    // serialized; the map above uses a String-to-String adapter.
    val mapType2 = Types.newParameterizedType(
      MutableMap::class.java,
      String::class.java,
      Any::class.java
    )
    val objectParamsData = Moshi.Builder()
      .build()
      .adapter<Map<String, Any>>(mapType2)
      .toJson(event.objectParams)

    database.radEventDao().insert(
      EventModel(
        0,
        sessionId,
        eventName,
        event.eventType,
        timestamp,
        objectParamsData,
        stringParamsData,
        0L
      )
    )
  }
}
