package com.cyrolio.data.network

/**
 * The backends served on this machine (the stand-in server): one host and port, one path prefix
 * per backend, plain HTTP. [pusherPort] is the realtime channel's websocket port, TLS off.
 */
internal data class Local(val host: String, val port: Int, val pusherPort: Int) : ApiEnvironment(
    helixApiBaseUrl = "http://$host:$port/helix/",
    appApiBaseUrl = "http://$host:$port/app/",
    shepherdBaseUrl = "http://$host:$port/shepherd/",
    listenApiBaseUrl = "http://$host:$port/lapi/",
    searchApiBaseUrl = "http://$host:$port/search/",
    marketingPreferencesBaseUrl = "http://$host:$port/marketing/"
)
