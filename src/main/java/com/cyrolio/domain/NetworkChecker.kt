/*
 * Network status is either Available with its connection type or the top-level NoNetworkStatus
 * object when no network exists.
 */
package com.cyrolio.domain

interface NetworkChecker {

    sealed class NetworkStatus {
        data class Available(val networkType: NetworkType) : NetworkStatus()
        enum class NetworkType {
            WIFI,
            CELLULAR,
            ETHERNET
        }
    }
}

/**
 * No network is available.
 */
data object NoNetworkStatus : NetworkChecker.NetworkStatus()
