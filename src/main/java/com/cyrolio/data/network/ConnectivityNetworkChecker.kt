/*
 * Tracks device connectivity as a state flow written by NetworkStateCallback, which is registered
 * for the default network at construction. The callback mutates networkStatus and
 * availableNetworks directly, so both stay public. The state starts as null, so networkStatusFlow
 * emits nothing until the first callback publishes a status.
 */
package com.cyrolio.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.NetworkStatusProvider
import com.cyrolio.domain.NoNetworkStatus
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

class ConnectivityNetworkChecker(context: Context) : NetworkStatusProvider {
    val networkStatus =
        MutableStateFlow<NetworkChecker.NetworkStatus?>(null)
    val connectivityManager =
        context.getSystemService(ConnectivityManager::class.java)
    /**
     * Holds the networks the callback has seen with internet capability; it is read and written
     * only by NetworkStateCallback.
     */
    val availableNetworks = mutableSetOf<Network>()

    init {
        val networkStateCallback = NetworkStateCallback(this)
        // If the system service is null, no callback is registered, the status stays null forever,
        // and hasConnection reports true.
        connectivityManager?.registerDefaultNetworkCallback(networkStateCallback)
    }

    /**
     * For example, NoNetworkStatus followed by Available(WIFI) 400 ms later emits only
     * Available(WIFI); an Available status is emitted at once.
     */
    @OptIn(FlowPreview::class)
    override val networkStatusFlow: Flow<NetworkChecker.NetworkStatus> =
        networkStatus.asStateFlow().filterNotNull()
            .debounce { status ->
                // Hold back a lost connection briefly so short drops are not reported
                if (status is NoNetworkStatus) 1_000L else 0L
            }

    /**
     * Returns null until the first callback has fired.
     */
    override fun getCurrentNetworkStatus(): NetworkChecker.NetworkStatus? {
        return networkStatus.value
    }

    override val hasConnection: Boolean
        get() = networkStatus.value !is NoNetworkStatus
}
