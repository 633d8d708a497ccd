/*
 * A stateless factory that builds OMID MediaEvents for an AdSession and wraps them in
 * CylalixMediaEvents.
 */
package cylalix

import adsession.AdSession
import com.iab.omid.library.adswizz.adsession.media.MediaEvents

object CylalixMediaEventsFactory {
    fun create(adSession: AdSession) = CylalixMediaEvents(provideMediaEvents(adSession))
    fun provideMediaEvents(adSession: AdSession): MediaEvents = MediaEvents.createMediaEvents(adSession)
}
