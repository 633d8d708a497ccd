/*
 * Defers a user interaction of the given type to the session's onInteraction handler until
 * invoke() runs.
 */
package com.obleno.cylalix.events

import com.iab.omid.library.adswizz.adsession.media.InteractionType
import cylalix.CylalixAdSession

internal class OnInteractionLambda(val session: CylalixAdSession, val interactionType: InteractionType) {
    fun invoke() {
        session.onInteraction(interactionType)
    }
}
