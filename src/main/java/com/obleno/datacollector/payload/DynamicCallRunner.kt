package com.obleno.datacollector.payload

import app.datacollector.DynamicCollector

/**
 * Runs the dynamic endpoint call for the given timestamp, events and extras.
 */
internal class DynamicCallRunner(
    private val serializer: DynamicCollector,
    private val timestamp: Long,
    private val events: List<DCSEvent>?,
    private val extras: List<DCSExtra>?,
) {
    /** Delegates to [DynamicCollector.makeDynamicCallSuspendable]. */
    suspend fun run() {
        // Suspends until the collector's call finishes; null events or extras are passed on
        // unchanged.
        serializer.makeDynamicCallSuspendable(this.timestamp, this.events, this.extras)
    }
}
