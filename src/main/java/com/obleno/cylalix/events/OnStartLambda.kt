/*
 * Logs the playback start, then forwards the duration in seconds and the volume to the session's
 * mediaEvents.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnStartLambda(val duration: Double, val volume: Float, val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i(
            "CylalixTracker", "onStart(): " +
                    "Calling CYLALIX audioEvents.start(duration=[$duration] sec, volume=[$volume])"
        )
        // The duration is narrowed from Double to Float, which can lose precision.
        session.mediaEvents?.start(duration.toFloat(), volume)
    }
}
