/*
 * Logs, then forwards a completion event to the session's mediaEvents; if mediaEvents is null,
 * only the log happens.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnCompleteLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.i("CylalixTracker", "onComplete(): Calling CYLALIX mediaEvents.complete()")
        session.mediaEvents?.complete()
    }
}
