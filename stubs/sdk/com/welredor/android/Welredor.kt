// Stand-in for the audience SDK's entry point (no registry serves that SDK). The audience service,
// which defines the cohorts and evaluates them, is not rebuilt: the stand-in keeps this instance's
// identity and tracked events in memory and belongs to no cohort.
package com.welredor.android

import android.content.Context
import java.util.UUID

class Welredor(context: Context, val workspaceId: UUID, val apiKey: UUID) {
    private val tracker = EventTracker()
    private var aliases: List<Alias> = emptyList()

    val currentCohorts: List<String>
        get() = emptyList()

    val identity: List<Alias>
        get() = aliases

    fun eventTracker(): EventTracker = tracker

    fun setIdentity(aliases: List<Alias>) {
        this.aliases = aliases.toList()
    }

    fun clearPersistentData() {
        aliases = emptyList()
        tracker.clear()
    }

    /** Events tracked after close are dropped. */
    fun close() {
        tracker.close()
    }
}

class EventTracker internal constructor() {
    private val events = mutableListOf<Pair<String, EventProperties?>>()
    private var closed = false

    val trackedEvents: List<Pair<String, EventProperties?>>
        @Synchronized get() = events.toList()

    @Synchronized
    fun track(eventName: String, properties: EventProperties? = null) {
        if (!closed) events += eventName to properties
    }

    @Synchronized
    internal fun clear() = events.clear()

    @Synchronized
    internal fun close() {
        closed = true
    }
}
