/*
 * Immutable value grouping protocol, server and endpoint, plus a companion zone that defaults to
 * null.
 */
package app.afr

import com.obleno.core.adFetcher.OblenoAdRequest.HttpProtocol

data class AfrConfig(
    val protocol: HttpProtocol,
    val server: String,
    val endpoint: String,
    val companionZone: String? = null,
)
