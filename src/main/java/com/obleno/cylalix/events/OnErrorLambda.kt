/*
 * Reports an error to the session's adSession, with a category taken from the session's creative
 * type.
 */
package com.obleno.cylalix.events

import logging.Logger3
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ErrorType
import cylalix.CylalixAdSession

internal class OnErrorLambda(val session: CylalixAdSession, val message: String) {
    fun invoke() {
        // VIDEO creatives get ErrorType.VIDEO; every other creative type gets GENERIC.
        val error = if (session.creativeType == CreativeType.VIDEO) {
            ErrorType.VIDEO
        } else {
            ErrorType.GENERIC
        }
        Logger3.e("CylalixTracker", "onError(): Calling CYLALIX adSession?.error() : $message")
        // Blank messages such as "  " are replaced with a placeholder text.
        session.adSession?.error(error, message.ifBlank { "(null message)" })
    }
}
