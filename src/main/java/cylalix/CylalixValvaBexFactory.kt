package cylalix

import adsession.ValvaBex
import adsession.AdSession

object CylalixValvaBexFactory {
    /**
     * Every call creates a new ValvaBex for the session.
     */
    fun create(adSession: AdSession) = CylalixValvaBex(provideValvaBex(adSession))
    fun provideValvaBex(adSession: AdSession): ValvaBex = ValvaBex.createValvaBex(adSession)
}
