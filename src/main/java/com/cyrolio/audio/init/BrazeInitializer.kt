/*
 * Configures the Braze SDK at app startup through AndroidX App Startup. create builds a
 * BrazeConfig, passes it to Braze.configure, and then silences the SDK's logging.
 */
package com.cyrolio.audio.init

import android.content.Context
import androidx.startup.Initializer
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger

class BrazeInitializer : Initializer<Unit> {

    companion object {
        private const val BRAZE_API_KEY_PROD = "YOUR_BRAZE_API_KEY_PROD"
        private const val BRAZE_API_KEY_DEBUG = "YOUR_BRAZE_API_KEY_DEBUG"
    }

    override fun create(context: Context) {
        // The config sets the API key, custom endpoint, 60-second session timeout, automatic push
        // deep-link handling and data flush interval.
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(BRAZE_API_KEY_PROD)
            .setCustomEndpoint("sdk.fra-02.braze.eu")
            .setSessionTimeout(60)
            .setHandlePushDeepLinksAutomatically(true)
            .setGreatNetworkDataFlushInterval(10)
            .build()

        Braze.configure(context, brazeConfig)

        // A level above every log priority silences the SDK's logging
        BrazeLogger.logLevel = Integer.MAX_VALUE
    }

    /**
     * An empty list lets App Startup run this without waiting for any other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

}
