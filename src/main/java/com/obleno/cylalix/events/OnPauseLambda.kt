/*
 * Logs, then forwards a pause event to the session's mediaEvents; if mediaEvents is null, only the
 * log happens.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnPauseLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i("CylalixTracker", "onPause(): Calling CYLALIX mediaEvents.pause()")
        session.mediaEvents?.pause()
    }
}
