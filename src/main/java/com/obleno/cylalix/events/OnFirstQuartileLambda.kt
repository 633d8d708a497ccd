/*
 * Logs, then forwards the first-quartile event to the session's mediaEvents; if mediaEvents is
 * null, only the log happens.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnFirstQuartileLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i("CylalixTracker", "onFirstQuartile(): Calling CYLALIX mediaEvents.firstQuartile()")
        session.mediaEvents?.firstQuartile()
    }
}
