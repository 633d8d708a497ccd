/*
 * Forwards an impression at most once per session and never after the session has finished,
 * recording success or rejection through the session's log helpers.
 */
package com.obleno.cylalix.events

import logging.Logger3
import cylalix.CylalixAdSession

internal class OnImpressionLambda(val session: CylalixAdSession) {
    fun invoke() {
        if (session.isFinished || session.impressionSent) {
            session.logImpressionError()
            Logger3.d("CylalixTracker", "onImpression(): SESSION FINISHED or Impression event already sent (NOT calling CYLALIX impression event)")
        }
        else {
            Logger3.i("CylalixTracker", "onImpression(): Calling CYLALIX valvaBex.impressionOccurred()")
            session.valvaBex?.impressionOccurred()
            // The flag is set even when valvaBex is null, so any later call takes the rejection
            // branch.
            session.impressionSent = true
            session.logImpressionOk()
        }
    }
}
