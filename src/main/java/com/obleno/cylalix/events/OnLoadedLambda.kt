package com.obleno.cylalix.events

import logging.Logger3
import com.iab.omid.library.adswizz.adsession.media.Position
import com.iab.omid.library.adswizz.adsession.media.VastProperties
import cylalix.CylalixAdSession

internal class OnLoadedLambda(val session: CylalixAdSession, val duration: Double, val autoPlay: Boolean) {

    fun invoke() {
        val vastProps = if(session.volume < duration) {
            // skippable only when the skip offset lies within the ad's duration
            VastProperties.createVastPropertiesForSkippableMedia(session.volume, autoPlay, Position.STANDALONE)
        } else {
            // Equal values are not strictly less, e.g. 30.0 against a 30.0 duration gives
            // non-skippable.
            VastProperties.createVastPropertiesForNonSkippableMedia(autoPlay, Position.STANDALONE)
        }
        Logger3.i("CylalixTracker", "onLoaded(): Calling CYLALIX valvaBex.loaded() with vastProperties: $vastProps")
        // Loaded is logged as OK only when valvaBex exists; otherwise only an error is logged.
        session.valvaBex?.let {
            it.loaded(vastProps)
            session.logAdLoadedOk()
        } ?: run {
            session.logAdLoadedError()
        }
    }
}
