package com.cyrolio.data.util

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TrackingUtil {

    /**
     * Get the device's advertising id
     * @param context the application's context
     * @return the advertising id as a string
     */
    suspend fun retrieveAdvertisingID(context: Context): String? {
        // getAdvertisingIdInfo blocks and must not run on the main thread. On failure the error is
        // logged and null is returned.
        return withContext(Dispatchers.IO) {
            // Run in IO context
            loggedRunCatching("TrackingUtil", "Could not get Advertising ID") {
                com.google.android.gms.ads.identifier.AdvertisingIdClient
                    .getAdvertisingIdInfo(context)
            }.getOrNull()?.id
        }
    }

    /**
     * Get the device's ipv4 address (if available)
     * @param context the application's context
     * @return the ip address as a string
     */
    fun retrieveIPv4(context: Context): String? {
        // This returns the first IPv4 address of the active network. IPv6-only links, no active
        // network or any thrown error all give null.
        return loggedRunCatching("TrackingUtil", "Could not get IP") {
            val connectMgr = context.getSystemService(ConnectivityManager::class.java)
            connectMgr?.getLinkProperties(connectMgr.activeNetwork)?.linkAddresses
        }.getOrNull()
            // Find the IPv4 address
            ?.firstOrNull { it.address is Inet4Address }
            // Get the host address from the address
            ?.address?.hostAddress
    }
}
