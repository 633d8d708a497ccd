package com.cyrolio.data.network

/**
 * SEALED ENVIRONMENT
 *
 * The HTTP (JSON) API can be accessed via 2 different API environments:
 * 1. [Production]
 * 2. [Staging]
 * */
internal sealed class ApiEnvironment(
    val helixApiBaseUrl: String,
    val appApiBaseUrl: String,
    val shepherdBaseUrl: String,
    val listenApiBaseUrl: String,
    val searchApiBaseUrl: String,
    val marketingPreferencesBaseUrl: String
) {

    /**
     * Being sealed, all environments live in this package and module, so `when` needs no else.
     */
    companion object
}
