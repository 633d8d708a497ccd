/*
 * Supplies the production base URLs, one for each API, as the single ApiEnvironment object named
 * Production.
 */
package com.cyrolio.data.network

/**
 * Each URL ends with a slash, as Retrofit base URLs require.
 */
internal data object Production : ApiEnvironment(
    helixApiBaseUrl = "https://content.example/",
    appApiBaseUrl = "https://backend.example/v1/",
    shepherdBaseUrl = "https://identity.example/rest/v2.0/",
    listenApiBaseUrl = "https://playback.example/rest9.2/",
    searchApiBaseUrl = "https://lookup.example/v1/",
    marketingPreferencesBaseUrl = "https://preferences.example/"
)
