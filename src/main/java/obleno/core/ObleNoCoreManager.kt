/*
 * Process-wide holder of player id, privacy consent values and connectivity tracking. initialize
 * stores the id, attaches a listener to ZcConfigManager and starts network callbacks. cleanup
 * undoes these steps and clears the observer. getCurrentNetworkState reads through the observer,
 * so it returns null before initialize, after cleanup, or when no context was available.
 */
package obleno.core

import com.obleno.core.privacy.GDPRConsent
import app.afr.AfrConfig
import ad.player.AppContextHolder
import ccpa.CcpaConfig
import logging.Logger
import network.NetworkState
import radio.RadEnabledListener
import telephony.ConnectivityObserver
import app.valvabex.ZcConfigManager

/**
 * Obleno Internal class
 */
internal object ObleNoCoreManager {
    var playerId: String? = null
        private set

    var gdprConsent: GDPRConsent = GDPRConsent.NOT_APPLICABLE

    var ccpaConfig: CcpaConfig = CcpaConfig()

    var gppConsent: String? = null

    var gpcConsent: Boolean = false

    var afrConfig: AfrConfig? = null

    var apiFrameworks: String = "-1"
    var omidPartner: String = "unknown/0"

    internal var connectivityObserver: ConnectivityObserver? = null
    /**
     * The same instance is passed to addListener and removeListener, which lets cleanup detach
     * exactly what initialize attached.
     */
    private val connectivityListener = RadEnabledListener {
    }

    fun initialize(playerId: String) {
        this.playerId = playerId
        ZcConfigManager.addListener(connectivityListener)

        // The observer is created only once, but the network callback is registered on every call.
        // With no context, only a critical log is written and the observer stays null.
        AppContextHolder.context?.let { context ->
            if (connectivityObserver == null) {
                connectivityObserver = ConnectivityObserver(context)
            }

            connectivityObserver?.networkObserver?.registerNetworkCallback()
        } ?: Logger.logCritical("Context required when initializing OblenoCoreManager !" + " " + "Have you initialized the SDK ?")
    }

    /**
     * Of the consent fields, only gdprConsent is reset here; the CCPA, GPP, GPC and AFR values
     * keep their last settings.
     */
    fun cleanup() {
        gdprConsent = GDPRConsent.NOT_APPLICABLE
        playerId = null
        ZcConfigManager.removeListener(connectivityListener)
        ZcConfigManager.cleanup()
        connectivityObserver?.let {
            it.properties.unregisterTelephonyCallback()
            it.networkObserver.unregisterNetworkCallback()
        }
        connectivityObserver = null
    }

    fun getCurrentNetworkState(): NetworkState? {
        return connectivityObserver?.getCurrentNetworkState()
    }
}
