/*
 * Forwards a skip to mediaEvents only while session.isSessionActive() returns true; otherwise
 * nothing is logged or sent.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnSkipLambda(val session: CylalixAdSession) {
    fun invoke() {
        if (session.isSessionActive()) {
            Logger3.i("CylalixTracker", "onSkip(): Calling CYLALIX mediaEvents.skipped()")
            session.mediaEvents?.skipped()
        }
    }
}
