package com.cyrolio.domain

import kotlinx.coroutines.flow.Flow

interface NetworkStatusProvider {
    /**
     * Null until the first status is known.
     */
    fun getCurrentNetworkStatus(): NetworkChecker.NetworkStatus?

    /**
     * This is a separate call from getCurrentNetworkStatus, so the two reads can observe different
     * moments.
     */
    val hasConnection: Boolean

    val networkStatusFlow: Flow<NetworkChecker.NetworkStatus>
}
