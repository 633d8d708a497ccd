/*
 * Supplies the staging base URLs as the single ApiEnvironment object named Staging.
 */
package com.cyrolio.data.network

/**
 * The playback and preferences URLs match Production's, while the other four point at staging
 * hosts.
 */
internal data object Staging : ApiEnvironment(
    helixApiBaseUrl = "https://staging.content.example/",
    appApiBaseUrl = "https://staging.backend.example/v1/",
    shepherdBaseUrl = "https://staging.identity.example/rest/v2.0/",
    listenApiBaseUrl = "https://playback.example/rest9.2/",
    searchApiBaseUrl = "https://staging.lookup.example/v1/",
    marketingPreferencesBaseUrl = "https://preferences.example/"
)
