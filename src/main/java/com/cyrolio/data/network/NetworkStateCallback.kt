/*
 * Keeps the checker's set of internet-capable networks in step with default-network callbacks and
 * republishes a status after each event. onAvailable looks up capabilities itself,
 * onCapabilitiesChanged uses the ones it is given, and onLost and onUnavailable shrink the set.
 * publishNetworkStatus maps each remaining network to WIFI, CELLULAR or ETHERNET, prunes networks
 * with none of these transports, and publishes the first survivor or NoNetworkStatus.
 */
package com.cyrolio.data.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.NoNetworkStatus

internal class NetworkStateCallback(
    private val networkChecker: ConnectivityNetworkChecker,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // This is null when the connectivity manager is missing or the network is already gone,
        // and updateNetworkSet then removes the network.
        val capabilities = networkChecker.connectivityManager?.getNetworkCapabilities(network)
        updateNetworkSet(network, capabilities)
        publishNetworkStatus()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        updateNetworkSet(network, networkCapabilities)
        publishNetworkStatus()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        networkChecker.availableNetworks.remove(network)
        publishNetworkStatus()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        networkChecker.availableNetworks.clear()
        publishNetworkStatus()
    }

    private fun updateNetworkSet(
        network: Network,
        networkCapabilities: NetworkCapabilities?,
    ) {
        // Null capabilities count as no internet, so the network is removed instead of added.
        val hasNetwork = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) ?: false

        if (hasNetwork) {
            networkChecker.availableNetworks.add(network)
        } else {
            networkChecker.availableNetworks.remove(network)
        }
    }

    private fun publishNetworkStatus() {
        if (networkChecker.availableNetworks.isEmpty()) {
            networkChecker.networkStatus.value = NoNetworkStatus
        } else {
            val possibleNetworkStatuses = mutableListOf<NetworkChecker.NetworkStatus>()
            // Invalid networks are collected and removed after the loop, because removing from
            // availableNetworks inside forEach would throw ConcurrentModificationException.
            val invalidNetworks = mutableSetOf<Network>()
            // Capabilities are queried again here rather than reused from the callback, so a
            // network whose capabilities now come back null lands in invalidNetworks.
            networkChecker.availableNetworks.forEach { network ->
                val capabilities: NetworkCapabilities? =
                    networkChecker.connectivityManager?.getNetworkCapabilities(network)

                val hasWifi = capabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) ?: false
                val hasCellular = capabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) ?: false
                val hasEthernet = capabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ) ?: false

                // The branch order sets precedence: a network reporting both wifi and cellular
                // transports is published as WIFI.
                val status = when {
                    hasWifi -> NetworkChecker.NetworkStatus.Available(NetworkChecker.NetworkStatus.NetworkType.WIFI)
                    hasCellular -> NetworkChecker.NetworkStatus.Available(NetworkChecker.NetworkStatus.NetworkType.CELLULAR)
                    hasEthernet -> NetworkChecker.NetworkStatus.Available(NetworkChecker.NetworkStatus.NetworkType.ETHERNET)
                    else -> NoNetworkStatus
                }
                if (status != NoNetworkStatus) {
                    possibleNetworkStatuses.add(status)
                } else {
                    invalidNetworks.add(network)
                }
            }
            // Discard all invalid network objects
            networkChecker.availableNetworks.removeAll(invalidNetworks)
            // Take the first valid network
            if (possibleNetworkStatuses.isNotEmpty()) {
                // mutableSetOf keeps insertion order, so the earliest added valid network wins; if
                // every network was dropped, no network is published.
                networkChecker.networkStatus.value = possibleNetworkStatuses.first()
            } else {
                networkChecker.networkStatus.value = NoNetworkStatus
            }
        }
    }
}
