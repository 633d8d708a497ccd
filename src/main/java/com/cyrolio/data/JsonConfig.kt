package com.cyrolio.data

import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferenceCallbacks
import kotlinx.serialization.json.Json

abstract class JsonConfig {
    companion object {
        /**
         * Built once and returned to every caller of getJson, so all callers share the same
         * settings.
         */
        private val json = Json(builderAction = MarketingPreferenceCallbacks(3))

        fun getJson(): Json = json
    }
}
