package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnShutdownLambda(val session: CylalixAdSession) {
    fun invoke() {
        Logger3.d("CylalixTracker", "shutdown(): Calling CYLALIX adSession.finish()")
        session.adSession?.let {
            // Finish is logged before the CYLALIX call, and only when adSession exists.
            session.logSessionFinish()
            it.finish()
        }
        // Set even without adSession, so later impressions are still refused.
        session.isFinished = true
        session.mediaEvents?.mediaEvents = null
    }
}
