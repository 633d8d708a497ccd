/*
 * Logs, then forwards the midpoint event to the session's mediaEvents; if mediaEvents is null,
 * only the log happens.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnMidpointLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i("CylalixTracker", "onMidpoint(): Calling CYLALIX mediaEvents.midPoint()")
        session.mediaEvents?.midpoint()
    }
}
