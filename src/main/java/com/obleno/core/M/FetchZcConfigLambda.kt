/*
 * Loads the ZC configuration from three sources in order of preference: a fresh server copy
 * fetched by installation id, the copy cached in preferences, then the in-memory config. A server
 * response that parses is saved as "zcConfig" for later cache reads. The chosen config goes
 * through updateConfigForModules, is sent to listeners with this call's index, and its flag turns
 * RadManager on or off.
 */
package com.obleno.core.M

import ad.player.AppContextHolder
import com.ad.core.utils.phone.PhoneResult
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.zc.model.ZCConfig
import app.ads.HttpRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import rad.RadManager
import app.valvabex.ZcConfigManager

suspend fun fetchZcConfig(
    installationId: String?, dispatcher: CoroutineDispatcher
): Boolean {
    // Module defaults are set before any suspension, so readers see them even if both the cache
    // and the network fail.
    ZcConfigManager.zcConfig = ZcConfigManager.zcConfig.copy(b = ZcConfigManager.defaultConfigForModules)
    Logger2.log(LogType.d, "ZcConfig", "ZC-default")

    // Try loading from SharedPreferences
    val cachedConfig = ZcConfigManager.loadFromSharedPreferences()
    if (cachedConfig != null) {
        Logger2.log(LogType.d, "ZcConfig", "ZC from Cache")
        ZcConfigManager.logZcLoadOk(true, installationId)
    } else {
        ZcConfigManager.logZcLoadError(true, installationId, SDKError.SDKErrorCode.ZC_SHARED_PREFERENCES_NOT_FOUND)
    }
    var serverConfig: ZCConfig? = null
    // The index is taken once per call, before the network wait, and later passed to
    // notifyListeners with the final config.
    val servedIndex = ZcConfigManager.setInstallationIdCounter.getAndIncrement()
    // If no installationId (null or blank) log error
    if (installationId.isNullOrBlank()) {
        ZcConfigManager.logZcLoadError(false, null, SDKError.SDKErrorCode.MISSING_INSTALLATION_ID)
    } else {
        // Network fetch, replacing any pending request
        val url = String.format("https://zc.obleno.com/adsdk/%s.json", installationId)
        // Cancels the request from an earlier call that may still be pending, then registers this
        // one in its place.
        ZcConfigManager.configUrlTask?.cancel()
        val httpRequest = HttpRequest(
            url, Utils.HttpMethodEnum.GET, null, null, 1500
        )
        ZcConfigManager.configUrlTask = httpRequest
        val result = httpRequest.executeSuspendingCall(dispatcher)
        when (result) {
            is PhoneResult.Success -> {
                val resultData = result.value.let { result.value as Pair<*, *>? }
                if (resultData != null) {
                    val responseString = resultData.let { resultData.first as String }
                    // Parse first, then store the raw response
                    val parsed = ZcConfigManager.parseConfig(responseString)
                    // A body that does not parse is neither stored nor applied, installationId
                    // stays unchanged, and the cached config remains the fallback.
                    if (parsed != null) {
                        serverConfig = parsed
                        withContext(Dispatchers.IO) {
                            AppContextHolder.context
                                ?.getSharedPreferences("zc.json", 0)
                                ?.edit()?.putString("zcConfig", responseString)?.apply()
                        }
                        ZcConfigManager.installationId = installationId
                        Logger2.log(LogType.d, "ZcConfig", "ZC-from-server")
                        ZcConfigManager.logZcLoadOk(false, installationId)
                    }
                }
            }
            else -> {
                val sdkError = result?.error as? SDKError
                // Errors that are not SDKError are logged as UNDEFINED.
                val code = sdkError?.sdkErrorCode ?: SDKError.SDKErrorCode.UNDEFINED
                ZcConfigManager.logZcLoadError(false, installationId, code)
            }
        }
    }
    // Example: if the server fails and the cache parsed, the cache is used; if neither worked, the
    // defaults set above are used.
    val final = serverConfig ?: cachedConfig ?: ZcConfigManager.zcConfig
    ZcConfigManager.zcConfig = ZcConfigManager.updateConfigForModules(final)
    ZcConfigManager.notifyListeners(servedIndex, ZcConfigManager.zcConfig)

    with(RadManager) { setDisabled(!ZcConfigManager.zcConfig.d.b.a) }
    // True only when the server config was applied, even if a cached one was loaded.
    return serverConfig != null
}
