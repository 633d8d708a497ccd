// Stand-in for the audience SDK's entry point (no registry serves that SDK). The audience service,
// which takes the identity and tracked events and defines and evaluates the cohorts, is not
// rebuilt: the stand-in takes the identity aliases and events and keeps none of them, and the
// instance belongs to no cohort.
package com.welredor.android

import android.content.Context
import java.util.UUID

class Welredor(context: Context, workspaceId: UUID, apiKey: UUID) {
    private val tracker = EventTracker()

    val currentCohorts: List<String>
        get() = emptyList()

    fun eventTracker(): EventTracker = tracker

    fun setIdentity(aliases: List<Alias>) {
    }

    fun clearPersistentData() {
    }

    fun close() {
    }
}

class EventTracker internal constructor() {
    fun track(eventName: String, properties: EventProperties? = null) {
    }
}
