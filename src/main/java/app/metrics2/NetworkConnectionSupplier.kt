/*
 * Reports the current network type as a single enrichment attribute, turning the provider's type
 * into a fixed text label.
 */
package app.metrics2

import com.dynatrace.agent.common.connectivity.NetworkType
import metrics.NetworkMetricsProvider

/** Network connection related attributes. */
class NetworkConnectionSupplier(
    private val networkMetricsProvider: NetworkMetricsProvider
) : AttributeSupplier {
    override fun supply(): List<EnrichmentAttribute> = buildList<EnrichmentAttribute> {
        val currentNetworkType = networkMetricsProvider.obtainNetworkType()
        // Each NetworkType maps to a fixed label, so for example ETHERNET becomes "wired" and NONE
        // becomes "unavailable".
        val systemNetworkType = when (currentNetworkType) {
            NetworkType.CELLULAR -> "cell"
            NetworkType.WIFI -> "wifi"
            NetworkType.ETHERNET -> "wired"
            NetworkType.OTHER -> "unknown"
            NetworkType.NONE -> "unavailable"
        }

        // The label is never null, because every branch yields a string literal.
        addAttributeIfValueNotNull("network.connection.type", systemNetworkType)
    }
}
