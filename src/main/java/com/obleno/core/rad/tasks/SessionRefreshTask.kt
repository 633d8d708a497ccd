/*
 * Resolves the session id for a key at a given time, writes the session back to the store, and
 * only then passes the id to the callback.
 */
package com.obleno.core.rad.tasks

import com.obleno.core.podcast.internal.rad.db.SessionModel
import java.util.UUID
import rad.upload.RadConfig
import rad.upload.RadEventStore

class SessionRefreshTask(
  private val sessionKey: String,
  private val callback: (String) -> Unit,
  private val timestamp: Long
) {

  suspend fun run() {
    var newSession: String = ""
    val session = RadEventStore.getSession(sessionKey)

    if (session != null) {
      // keep the session id while the session has not timed out, otherwise start a new one
      if (timestamp < session.startTimestamp + RadConfig.sessionTimeout) {
        newSession = session.sessionId
      } else {
        newSession = UUID.randomUUID().toString()
        session.startTimestamp = timestamp
        session.sessionId = newSession
      }
      session.lastTimestamp = timestamp
      RadEventStore.updateSession(session)
    } else {
      // For an unknown key, start and last timestamps both begin at the call time.
      newSession = UUID.randomUUID().toString()
      RadEventStore.insertSession(SessionModel(sessionKey, newSession, timestamp, timestamp))
    }
    callback.invoke(newSession)
  }
}
