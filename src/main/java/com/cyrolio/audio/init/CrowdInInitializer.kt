/*
 * Initializes the Crowdin SDK at app startup through AndroidX App Startup. The config is built
 * from the distribution hash, the organisation name and English as the source language.
 */
package com.cyrolio.audio.init

import android.content.Context
import androidx.startup.Initializer
import com.crowdin.platform.Crowdin
import com.crowdin.platform.CrowdinConfig

class CrowdInInitializer : Initializer<Unit> {

    companion object {
        private const val CROWDIN_ORGANISATION_NAME = "example-organisation"
        private const val CROWDIN_SOURCE_LANGUAGE = "en"
        private const val CROWDIN_DISTRIBUTION_HASH =
            "YOUR_CROWDIN_DISTRIBUTION_HASH"
    }

    override fun create(context: Context) {
        // withInitSyncDisabled turns off the sync that Crowdin.init would otherwise start, so
        // create does no translation fetch of its own.
        Crowdin.init(
            context,
            CrowdinConfig.Builder()
                .withDistributionHash(CROWDIN_DISTRIBUTION_HASH)
                .withOrganizationName(CROWDIN_ORGANISATION_NAME)
                .withSourceLanguage(CROWDIN_SOURCE_LANGUAGE)
                .withInitSyncDisabled()
                .build()
        )
    }

    /**
     * With no dependencies, this initializer has no set order relative to the Braze initializer.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
