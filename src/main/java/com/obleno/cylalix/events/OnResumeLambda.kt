/*
 * Logs, then forwards a resume event to the session's mediaEvents; if mediaEvents is null, only
 * the log happens.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnResumeLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i("CylalixTracker", "onResume(): Calling CYLALIX mediaEvents.resume()")
        session.mediaEvents?.resume()
    }
}
