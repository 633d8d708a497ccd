package com.obleno.datacollector.payload

import app.datacollector.PollingCollector

/**
 * Runs the polling call of the given collector.
 */
internal class PollingCallRunner(private val request: PollingCollector) {
    /** Delegates to [PollingCollector.makePoolingCallSuspendable]. */
    suspend fun run() {
        // Suspends until the collector's polling call completes.
        this.request.makePoolingCallSuspendable()
    }
}
