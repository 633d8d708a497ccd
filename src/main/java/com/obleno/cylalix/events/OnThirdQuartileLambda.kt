/*
 * Logs, then forwards the third-quartile event to the session's mediaEvents; if mediaEvents is
 * null, only the log happens.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnThirdQuartileLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i("CylalixTracker", "onThirdQuartile(): Calling CYLALIX mediaEvents.thirdQuartile()")
        session.mediaEvents?.thirdQuartile()
    }
}
