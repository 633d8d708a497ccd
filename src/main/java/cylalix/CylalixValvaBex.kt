/*
 * Wraps one ValvaBex and relays its two load variants and impression calls to it. The loaded
 * overload that takes VastProperties is passed through with those properties. The overload with no
 * arguments is marked in its log line as the display ad case.
 */
package cylalix

import adsession.ValvaBex
import com.iab.omid.library.adswizz.adsession.media.VastProperties
import logging.Logger3

/**
 * Logs each call, then forwards it unchanged to the wrapped ValvaBex.
 */
class CylalixValvaBex(private val valvaBex: ValvaBex) {

    init {
        Logger3.d("CylalixValvaBex", "CylalixValvaBex created with: valvaBex = [$valvaBex]")
    }

    companion object

    fun loaded(vastProperties: VastProperties) {
        Logger3.d("CylalixValvaBex", "loaded() called with: vastProperties = [$vastProperties]")
        valvaBex.loaded(vastProperties)
    }

    fun loaded() {
        Logger3.d("CylalixValvaBex", "loaded() called with no args (Display ads)")
        valvaBex.loaded()
    }

    fun impressionOccurred() {
        Logger3.d("CylalixValvaBex", "impressionOccurred called with: valvaBex = [$valvaBex]")
        valvaBex.impressionOccurred()
    }
}
