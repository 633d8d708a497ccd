/*
 * Thin wrappers that forward marketing-preference reads and writes to the API while supplying
 * default source and brand strings. The two calls use different defaults: reads default source to
 * "rayo", while updates default source to "RAY" and brand to "rayo".
 */
package marketing.prefs

import com.cyrolio.data.network.marketing.MarketingPreferencesApi

abstract class MarketingPrefsDefaults {
    companion object {
        /**
         * The defaulted source comes before the required brand and token. Callers can only keep
         * the default by passing brand and token as named arguments.
         */
        suspend fun getMarketingPreferences(
            api: MarketingPreferencesApi,
            source: String = "rayo",
            brand: String,
            token: String
        ) =
            api.getMarketingPreferences(
                source,
                brand,
                token
            )

        suspend fun updateMarketingPreferences(
            api: MarketingPreferencesApi,
            source: String = "RAY",
            brand: String = "rayo",
            token: String,
            consent: Int,
            consentAlt: Int,
            flags: Int,
            preferences: String
        ) =
            api.updateMarketingPreferences(
                source,
                brand,
                token,
                consent,
                consentAlt,
                flags,
                preferences
            )
    }
}
