/*
 * Runs SDK startup. It queues the modules to set up, gets the installation id, and passes that id
 * to SdkState, the analytics log and the zc config manager. It then initializes the enabled
 * modules and applies the config-driven settings. The initialized flag is set before the optional
 * callback runs on the main dispatcher, and the initializing flag is cleared last.
 */
package com.obleno.sdk.init

import obleno.core.ObleNoCoreManager
import adsession.AdSession
import obleno.config.OblenoSdkConfig
import adswizzsdk.SdkState
import android.content.Context
import ad.player.AppContextHolder
import com.ad.core.AdvertisementSettings
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.mercury.plugin.MercuryAnalyticsPlugin
import com.obleno.cylalix.plugin.OmidPartner
import com.obleno.cylalix.plugin.CylalixPlugin
import datacollector.core.DataCollectorModule
import interactive.InteractivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import modules.ModuleConfig
import modules.OutageScreenState
import topics.TopicsModule
import useragent.LocationState
import app.valvabex.ZcConfigManager

internal suspend fun sdkInitCoroutine(
    scope: CoroutineScope,
    context: Context,
    initConfig: OblenoSdkConfig,
    callback: (() -> Unit)?
) {
    // Update the modules to initialize.
    with(OutageScreenState) {
        addModule(InteractivityManager)
        addModule(DataCollectorModule)
        addModule(CylalixPlugin)
        addModule(MercuryAnalyticsPlugin)
        // TopicsModule is added only when isAvailable() returns true, while the other four modules
        // are always added.
        TopicsModule.takeIf { it.isAvailable() }?.let { addModule(it) }
    }

    // Runs in its own coroutine on scope, so initialization does not wait for the advertising
    // settings lookup.
    scope.launch {
        val advertising = AdvertisementSettings.getAdvertisingSettingsSuspendable()
        Logger2.log(LogType.i, "OblenoSDK", "cached advertising id: ${advertising.id}")
    }

    val installationId = SdkState.getInstallationId(context, initConfig)

    // Store installationId in SdkState
    SdkState.installationId = installationId

    // Add installationId to track analytics
    AppContextHolder.analyticsManager?.log(
        AnalyticsEvent(
            "sdk-initialize",
            "LIFECYCLE",
            AnalyticsCollector.Level.INFO,
            mapOf("installationId" to installationId)
        )
    )

    // Initialize the zc configuration manager
    if (!ZcConfigManager.setInstallationId(installationId)) {
        // A false result is not fatal: initialization continues and the default config values are
        // used.
        Logger2.log(
            LogType.w,
            "OblenoSDK",
            "Unable to get the zc config file for the installationId \"$installationId\". " +
                    "The default values will be used."
        )
    }

    // Must follow setInstallationId, because moduleConfigResolver reads each module's entry from
    // the zc config and falls back to that module's default configuration.
    OutageScreenState.initializeEnabledModules(moduleConfigResolver)

    // If the "cylalix" entry is missing or is not a ModuleConfig, the safe cast yields null and
    // CylalixPlugin's defaults apply.
    val cylalixConfig =
        ZcConfigManager.getZcConfig().modules["cylalix"] as? ModuleConfig
            ?: CylalixPlugin.defaultConfiguration()

    if (cylalixConfig.enabled) {
        ObleNoCoreManager.apiFrameworks = "7,501"
        ObleNoCoreManager.setOmidPartner("Obleno/${OmidPartner.getHostAppVersion()}")
    }

    // Set Ad Session Refresh Interval
    val refreshInterval = ZcConfigManager.getZcConfig().general.sessionRefreshInterval
    // When no interval is configured, no refresh interval is passed to AdSession.
    if (null != refreshInterval) {
        AdSession.updateSessionRefreshInterval(refreshInterval.toDouble())
    }

    // Set User Agent type
    val userAgentType = ZcConfigManager.getZcConfig().general.userAgent
    var userAgentAppNameVersion: String? = null
    // With "webWithAppInfo" the suffix is "name/version", for example "App/1.2"; any other type
    // passes null.
    if (userAgentType == "webWithAppInfo") {
        userAgentAppNameVersion =
            AppContextHolder.applicationName + "/" + AppContextHolder.applicationVersion
    }
    LocationState.setUserAgentType(userAgentType, userAgentAppNameVersion)

    // Set before the callback runs, so code in the callback sees the SDK as initialized.
    SdkState.initialized.set(true)

    if (callback != null) {
        withContext(Dispatchers.Main) {
            callback()
        }
    }

    // Cleared only after the callback returns, because withContext suspends until the callback
    // finishes.
    SdkState.initializing.set(false)
}
