package app.valvabex

import android.content.Context
import app.ads.HttpRequest
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.core.topics.models.TopicsCacheTypeJsonAdapter
import com.obleno.core.zc.internal.AnalyticsLevelMoshiAdapter
import com.obleno.core.zc.model.ZCConfig
import com.obleno.core.zc.model.ZCConfigGeneral
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import modules.ModuleConfig
import modules.ModuleLifecycleManager
import sdk.SdkContext
import threading.dispatcher

object ZcConfigManager {

    /**
     * Holds the request started by the latest setInstallationId call, so a newer call can cancel
     * it and cleanup can abort it.
     */
    private var configUrlTask: HttpRequest? = null

    private val listeners = mutableListOf<ZCEventListener>()
    /**
     * Generation number for setInstallationId: each call increments it, and deferred listener
     * deliveries are dropped once it has moved on, so only the newest fetch reaches listeners.
     */
    private val setInstallationIdCounter = AtomicInteger(0)
    /**
     * Shared Moshi instance with the two custom adapters, used both to parse and serialize
     * ZCConfig and to round-trip each module's raw config map.
     */
    private val moshi = Moshi.Builder()
        .add(AnalyticsLevelMoshiAdapter())
        .add(TopicsCacheTypeJsonAdapter())
        .build()

    /**
     * Reads are synchronized on the ZcConfigManager object and return the last config stored by
     * setInstallationId, or the default ZCConfig after cleanup.
     */
    var zcConfig: ZCConfig = ZCConfig()
        @Synchronized
        get
        private set

    /**
     * Name of the SharedPreferences file, while prefFilename is the key within it that holds the
     * serialized config JSON.
     */
    internal const val prefName = "zcConfig"
    internal const val prefFilename = "zc.json"

    /**
     * Inclusive bounds that parseConfig clamps general.location.precisionDecimals to.
     */
    internal const val GENERAL_MAX_PRECISION_DECIMALS_MAX = 20
    internal const val GENERAL_MAX_PRECISION_DECIMALS_MIN = 0

    /**
     * Duplicates, judged by the list's equality check, are rejected with false. When
     * notifyCurrentConfig is true, the current config is delivered asynchronously on dispatcher.
     */
    fun addListener(listener: ZCEventListener, notifyCurrentConfig: Boolean = false): Boolean = synchronized(listeners) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            if (notifyCurrentConfig) {
                // Counter and config are captured now, so the listener gets this snapshot, and
                // nothing at all if a setInstallationId call starts before the coroutine runs.
                val counter = setInstallationIdCounter.get()
                val config = zcConfig
                CoroutineScope(dispatcher).launch {
                    if (counter == setInstallationIdCounter.get()) {
                        listener.onConfigUpdated(config)
                    }
                }
            }
            true
        } else {
            false
        }
    }

    fun removeListener(listener: ZCEventListener): Boolean = synchronized(listeners) { listeners.remove(listener) }

    var installationId: String? = null
        private set

    // Fetches the ZC configuration for the installation id, stores it and notifies the listeners.
    suspend fun setInstallationId(value: String, context: CoroutineContext = Dispatchers.Default): Boolean = withContext(context) {
        installationId = value
        // With two overlapping calls, the first gets counter 1 and the second gets 2. If the first
        // finishes later, it sees 2 != 1 at the stale check and returns false without storing
        // anything.
        val counter = setInstallationIdCounter.incrementAndGet()
        configUrlTask?.cancel()
        val task = HttpRequest(value)
        configUrlTask = task
        val json = task.execute()
        // The field is cleared only if no newer call has already replaced it with its own request.
        if (configUrlTask === task) configUrlTask = null
        // A null response and an unparseable one both lead to the error path below, with the
        // request's errorCode.
        val config = json?.let { parseConfig(it) }
        if (config == null) {
            logZcLoadError(false, value, task.errorCode)
            return@withContext false
        }
        // parseConfig keeps only validated configs of registered modules; this step adds defaults
        // for registered modules that had none.
        val updatedConfig = updateConfigForModules(config)
        // Rechecked after the network wait, so a superseded call never overwrites the config,
        // storage or listeners.
        if (counter != setInstallationIdCounter.get()) return@withContext false
        zcConfig = updatedConfig
        // Persisting the adjusted config lets loadFromSharedPreferences restore it later through
        // parseConfig.
        saveToSharedPreferences(moshi.adapter(ZCConfig::class.java).toJson(updatedConfig), context)
        logZcLoadOk(false, value)
        notifyListeners(counter, updatedConfig)
        true
    }

    private fun logZcLoadError(fromCache: Boolean, installationId: String?, errorCode: SDKError.SDKErrorCode) {
        val params = mutableMapOf<String, Any>()
        params["fromCache"] = fromCache
        params["error"] = errorCode.rawValue.toString()
        if (installationId != null) {
            params["installationId"] = installationId
        }
        val event = AnalyticsEvent("zc-load-error", "ZC", AnalyticsCollector.Level.ERROR, params)
        SdkContext.analytics?.log(event)
    }

    private fun logZcLoadOk(fromCache: Boolean, installationId: String?) {
        val params = mutableMapOf<String, Any>()
        params["fromCache"] = fromCache
        if (installationId != null) {
            params["installationId"] = installationId
        }
        val event = AnalyticsEvent("zc-load-ok", "ZC", AnalyticsCollector.Level.INFO, params)
        SdkContext.analytics?.log(event)
    }

    /**
     * Each listener gets its own coroutine, and each coroutine rechecks the counter, so a newer
     * setInstallationId suppresses deliveries that have not run yet.
     */
    private fun notifyListeners(counter: Int, config: ZCConfig) {
        Logger.log(LogType.d, "ZcConfig", config.toString())
        synchronized(listeners) {
            for (listener in listeners) {
                CoroutineScope(dispatcher).launch {
                    if (counter == setInstallationIdCounter.get()) {
                        listener.onConfigUpdated(config)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when there is no application context; apply() commits the edit asynchronously.
     */
    private suspend fun saveToSharedPreferences(value: String, context: CoroutineContext) = withContext(context) {
        SdkContext.applicationContext
            ?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            ?.edit()
            ?.putString(prefFilename, value)
            ?.apply()
    }

    private suspend fun deleteDataInSharedPreferences(context: CoroutineContext) = withContext(context) {
        SdkContext.applicationContext
            ?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            ?.edit()
            ?.remove(prefFilename)
            ?.apply()
    }

    /**
     * Resets memory only: the counter keeps its value and the stored JSON stays in
     * SharedPreferences.
     */
    fun cleanup() {
        this.configUrlTask?.cancel()
        this.configUrlTask = null
        synchronized(listeners) { listeners.clear() }
        installationId = null
        zcConfig = ZCConfig()
    }

    internal fun cleanupStorageAndMemory() {
        cleanup()
        // Deletion runs in a separate coroutine, so the stored config may still be present when
        // this method returns.
        CoroutineScope(dispatcher).launch { deleteDataInSharedPreferences(Dispatchers.Default) }
    }

    /**
     * Unlike cleanup, this resets the generation counter to 0, and it leaves zcConfig unchanged.
     */
    internal fun reinit() {
        installationId = null
        listeners.clear()
        configUrlTask = null

        setInstallationIdCounter.set(0)
    }

    /**
     * Parse configuration values for each module and validate them, returning a map with the module id as key and ZC configuration as value.
     */
    private fun validateModuleConfigs(value: ZCConfig): Map<String, Any> {
        // Each registered module's raw map is serialized back to JSON and parsed into its
        // configClass. Entries that are missing, not a map, or parse to null are omitted, and ids
        // of unregistered modules are dropped.
        val validatedModuleConfigs = mutableMapOf<String, Any>()

        for (module in ModuleLifecycleManager.modulesMap.values) {
            (value.modules[module.moduleId] as? Map<String, Any>)?.let { config ->
                val moduleConfig = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).toJson(config).let { json ->
                    moshi.adapter(module.configClass.java).fromJson(json) as ModuleConfig?
                }
                // Only the result of the module's own validation is kept.
                moduleConfig?.let { validatedModuleConfigs[module.moduleId] = module.validatedConfiguration(it) }
            }
        }
        return validatedModuleConfigs.toMap()
    }

    /**
     * Get a dictionary with default configuration values for each module.
     */
    internal fun getDefaultConfigForModules(): Map<String, Any> {
        val defaultConfig = mutableMapOf<String, Any>()
        // Keys come from the registered modules only, so the map is empty when no modules are
        // registered.
        for (module in ModuleLifecycleManager.modulesMap.values) {
            defaultConfig[module.moduleId] = module.defaultConfiguration()
        }
        return defaultConfig.toMap()
    }

    /**
     * Return the provided ZC configuration with module configs updated, removing other SDK's data and including default values for modules that are not present.
     */
    internal fun updateConfigForModules(value: ZCConfig): ZCConfig = ZCConfig(
        general = value.general,
        modules = ModuleLifecycleManager.modulesMap.values.associate { it.moduleId to (value.modules[it.moduleId] ?: it.defaultConfiguration()) },
        analytics = value.analytics,
        podcast = value.podcast
    )

    /**
     * Fetch ZC configuration stored to local storage.
     */
    internal suspend fun loadFromSharedPreferences(context: CoroutineContext = Dispatchers.Default): ZCConfig = withContext(context) {
        // A missing context, a missing key, or JSON that parseConfig rejects all yield a default
        // ZCConfig.
        SdkContext.applicationContext
            ?.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            ?.getString(prefFilename, null)
            ?.let { parseConfig(it) }
            ?: ZCConfig()
    }

    /**
     * Parse ZC configuration JSON and return a ZC configuration object.
     */
    @Suppress("TooGenericExceptionCaught")
    internal fun parseConfig(jsonString: String): ZCConfig? {
        try {
            // fromJson returning null skips the block and falls through to the null return.
            val config = moshi.adapter(ZCConfig::class.java).fromJson(jsonString)
            config?.let {
                // The value is clamped to the inclusive range 0..20: 25 becomes 20, -3 becomes 0,
                // and 6 stays 6.
                val precisionDecimals = min(max(
                    GENERAL_MAX_PRECISION_DECIMALS_MIN,
                    it.general.location.precisionDecimals
                ), GENERAL_MAX_PRECISION_DECIMALS_MAX)
                // Confidence is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
                val activityConfidence = min(max(0, it.general.activity.confidence), 100)
                return ZCConfig(
                    general = ZCConfigGeneral(
                        location = ZCConfigLocation(
                            enabled = it.general.location.enabled,
                            precisionDecimals = precisionDecimals
                        ),
                        activity = ZCConfigMotionActivity(
                            confidence = activityConfidence
                        ),
                        distanceFilter = it.general.distanceFilter,
                        source = it.general.source
                    ),
                    modules = validateModuleConfigs(it),
                    analytics = it.analytics,
                    podcast = it.podcast
                )
            }
        } catch (e: Exception) {
            // Any exception from parsing or from module validation ends here, so the caller
            // receives null.
            println("error parsing ZC $e")
        }
        return null
    }

}
