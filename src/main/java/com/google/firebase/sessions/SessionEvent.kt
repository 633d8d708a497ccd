package com.google.firebase.sessions

/** Event carrying its [eventType] together with the session data and the application info. */
internal data class SessionEvent(
  val eventType: EventType,
  val sessionData: c0_2,
  val applicationInfo: b
)
