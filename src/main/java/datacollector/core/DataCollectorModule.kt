/*
 * Owns five collectors (self-declared, profile, dynamic, tracking, polling) and rebuilds all of
 * them from one ConfigDataCollector whenever collection starts, stops or is re-enabled. initialize
 * stores the config and the zc config, registers the router receiver, rebuilds the collectors and
 * fires the profile call once. uninitialize and the disableDataCollection setter stop everything
 * by rebuilding from a copy whose a flag is false. validatedConfiguration clamps numbers into the
 * constant ranges and blanks a base URL that does not parse.
 */
package datacollector.core

import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.zc.model.ZCConfigGeneral
import com.obleno.core.zc.model.ZCConfigLocation
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.config.ConfigAccelerometer
import com.obleno.datacollector.config.ConfigDataCollector
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.config.ConfigEndpoints
import com.obleno.datacollector.config.ConfigGyroscope
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.config.ConfigProfile
import com.obleno.datacollector.config.ConfigSelfDeclared
import com.obleno.datacollector.config.ConfigTracking
import adtracking2.DataCollectorEventListener
import ad.player.AppContextHolder
import app.valvabex.ZcConfigManager
import app.datacollector.CollectorManager
import app.datacollector.DataCollector
import app.datacollector.DynamicCollector
import app.datacollector.ProfileCaller
import app.datacollector.SelfDeclaredCaller
import modules.SdkModule
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import router.RouterReceiver
import router.RouterRegistry

object DataCollectorModule : SdkModule<ConfigDataCollector> {
    override val moduleId: String = "dataCollector"

    override val configClass: KClass<ConfigDataCollector> = ConfigDataCollector::class

    const val SCHEMA_VERSION = 2
    /**
     * Clamping bounds for validatedConfiguration: a value below its _MIN becomes the _MIN, and a
     * value above its _MAX becomes the _MAX.
     */
    const val POLLING_UPLOAD_INTERVAL_MIN = 5.0
    const val POLLING_UPLOAD_INTERVAL_MAX = 3600.0
    const val POLLING_AD_BREAK_INTERVAL_MIN = 0.1
    const val POLLING_AD_BREAK_INTERVAL_MAX = 3600.0

    const val DYNAMIC_COLLECT_DURATION_MIN = 10.0
    const val DYNAMIC_COLLECT_DURATION_MAX = 3600.0
    const val DYNAMIC_CYCLE_INTERVAL_MIN = 10.0
    const val DYNAMIC_CYCLE_INTERVAL_MAX = 86400.0

    const val TRACKING_MIN_UPLOAD_INTERVAL_MIN = 10.0
    const val TRACKING_MIN_UPLOAD_INTERVAL_MAX = 3600.0

    const val DYNAMIC_ACCELEROMETER_FREQUENCY_MIN = 0
    const val DYNAMIC_ACCELEROMETER_FREQUENCY_MAX = 200
    const val DYNAMIC_GYROSCOPE_FREQUENCY_MIN = 0
    const val DYNAMIC_GYROSCOPE_FREQUENCY_MAX = 200

    const val DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MIN = 225
    const val DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MAX = 13500

    /**
     * Each collector reference is replaced by its invalidate method and is null while that
     * collector is disabled or not yet built.
     */
    internal var profileCollector: ProfileCaller? = null
    internal var trackingCollector: DataCollector? = null
    internal var selfDeclaredCollector: SelfDeclaredCaller? = null
    internal var dynamicCollector: DynamicCollector? = null
    internal var pollingCollectorGroup: CollectorManager? = null

    /**
     * One receiver instance is registered and unregistered under "obleno-data-collector" as
     * collection is turned on and off.
     */
    internal val routerReceiver: RouterReceiver = DataCollectorEventListener()

    /**
     * Set when the profile call is attempted, even if profileCollector is null at that moment, so
     * the call is not retried until uninitialize or reInit clears it.
     */
    internal val hasFiredProfileCall = AtomicBoolean(false)
    /**
     * The disableDataCollection setter starts or stops collection only while this is true.
     */
    internal val isInitialized = AtomicBoolean(false)

    /**
     * Holds the config from the last initialize, or the defaults; the setter and uninitialize
     * derive their rebuild from it.
     */
    private var config: ConfigDataCollector = ConfigDataCollector()
    /**
     * Read once in initialize; part a configures and gates tracking, and part b configures
     * polling.
     */
    private var zcConfig: ZCConfigGeneral = ZCConfigGeneral()

    /**
     * Before initialize, the setter only records the value, which initialize then checks. Setting
     * true first makes initialize store the config and return without registering or collecting; a
     * later false then starts everything.
     */
    var disableDataCollection: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (isInitialized.get()) {
                    if (field) {
                        // disable all the collectors, timers, analytics
                        invalidateAllCollectingBasedOnCurrentConfig(
                            config.copy(false)
                        )
                        RouterRegistry.unregister("obleno-data-collector")
                    } else {
                        // enable all the needed collectors and caller and analytics
                        RouterRegistry.register("obleno-data-collector", routerReceiver)
                        invalidateAllCollectingBasedOnCurrentConfig(config)
                        if (!hasFiredProfileCall.get()) {
                            hasFiredProfileCall.set(true)
                            profileCollector?.makeProfileCall()
                        }
                    }
                }
            }
        }

    /**
     * onComplete runs synchronously on every path. A repeated call only invokes it and leaves the
     * config and collectors as they are.
     */
    override fun initialize(collector: ConfigDataCollector?, onComplete: (() -> Unit)?) {
        if (isInitialized.get()) {
            onComplete?.invoke()
            return
        }
        // Set before the disable check, so that if initialize returns early because collection is
        // disabled, a later disableDataCollection = false still starts collection.
        isInitialized.set(true)
        config = collector ?: ConfigDataCollector()
        zcConfig = ZcConfigManager.getZcConfig().a
        if (disableDataCollection) {
            onComplete?.invoke()
            return
        }
        RouterRegistry.register("obleno-data-collector", routerReceiver)
        // The rebuild must come before the profile call, because makeProfileCall goes through the
        // profileCollector this rebuild assigns. When the profile config disables it, that
        // collector is null and no call is made.
        invalidateAllCollectingBasedOnCurrentConfig(config)
        if (!hasFiredProfileCall.get()) {
            hasFiredProfileCall.set(true)
            profileCollector?.makeProfileCall()
        }
        onComplete?.invoke()
    }

    override fun activityOnDestroy() {
        // nothing to do
    }

    override fun defaultConfiguration(): ConfigDataCollector {
        return ConfigDataCollector()
    }

    override fun validatedConfiguration(config: Any): ConfigDataCollector {
        // Input that is not a ConfigDataCollector yields the defaults; otherwise a new clamped
        // config is built.
        val collector = config as? ConfigDataCollector ?: return defaultConfiguration()

        val configEndpoints = collector.c
        val configDynamic = configEndpoints.b
        var dynUploadSampleCount = configDynamic.c

        // Ensure Dynamic config validation
        if (dynUploadSampleCount < DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MIN) {
            dynUploadSampleCount = DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MIN
        }
        if (dynUploadSampleCount > DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MAX) {
            dynUploadSampleCount = DYNAMIC_MAX_UPLOAD_SAMPLES_COUNT_MAX
        }

        var dynCollectDuration = configDynamic.d

        if (dynCollectDuration < DYNAMIC_COLLECT_DURATION_MIN) {
            dynCollectDuration = DYNAMIC_COLLECT_DURATION_MIN
        }
        if (dynCollectDuration > DYNAMIC_COLLECT_DURATION_MAX) {
            dynCollectDuration = DYNAMIC_COLLECT_DURATION_MAX
        }

        var dynCycleInterval = configDynamic.e
        if (dynCycleInterval < DYNAMIC_CYCLE_INTERVAL_MIN) {
            dynCycleInterval = DYNAMIC_CYCLE_INTERVAL_MIN
        }
        if (dynCycleInterval > DYNAMIC_CYCLE_INTERVAL_MAX) {
            dynCycleInterval = DYNAMIC_CYCLE_INTERVAL_MAX
        }

        var accFreq = configDynamic.f.a_5
        // Accelerometer and gyroscope frequencies are clamped the same way: -5 becomes 0 and 500
        // becomes 200. Zero is allowed.
        if (accFreq < DYNAMIC_ACCELEROMETER_FREQUENCY_MIN) {
            accFreq = DYNAMIC_ACCELEROMETER_FREQUENCY_MIN
        }
        if (accFreq > DYNAMIC_ACCELEROMETER_FREQUENCY_MAX) {
            accFreq = DYNAMIC_ACCELEROMETER_FREQUENCY_MAX
        }
        val dynAccelerometerConfig = ConfigAccelerometer(
            accFreq
        )

        var gyroFreq = configDynamic.g.a_5
        if (gyroFreq < DYNAMIC_GYROSCOPE_FREQUENCY_MIN) {
            gyroFreq = DYNAMIC_GYROSCOPE_FREQUENCY_MIN
        }
        if (gyroFreq > DYNAMIC_GYROSCOPE_FREQUENCY_MAX) {
            gyroFreq = DYNAMIC_GYROSCOPE_FREQUENCY_MAX
        }
        val dynGyroscopeConfig = ConfigGyroscope(
            gyroFreq
        )

        // Rebuilt positionally, with a and b copied from the input. Collect duration and cycle
        // interval are both Doubles placed side by side, so swapping the arguments would still
        // compile.
        val dynConfig = ConfigDynamic(
            configDynamic.a,
            configDynamic.b,
            dynUploadSampleCount,
            dynCollectDuration,
            dynCycleInterval,
            dynAccelerometerConfig,
            dynGyroscopeConfig
        )

        // Ensure Tracking config validation
        var trackingMinInterval = configEndpoints.c.c
        // The tracking minimum interval is clamped to 10.0..3600.0, so 3.0 becomes 10.0.
        if (trackingMinInterval < TRACKING_MIN_UPLOAD_INTERVAL_MIN) {
            trackingMinInterval = TRACKING_MIN_UPLOAD_INTERVAL_MIN
        }
        if (trackingMinInterval > TRACKING_MIN_UPLOAD_INTERVAL_MAX) {
            trackingMinInterval = TRACKING_MIN_UPLOAD_INTERVAL_MAX
        }

        val trackingConfig = ConfigTracking(
            configEndpoints.c.a,
            configEndpoints.c.b, trackingMinInterval
        )

        // Ensure Polling config validation
        var uploadInterval = configEndpoints.d.c
        if (uploadInterval < POLLING_UPLOAD_INTERVAL_MIN) {
            uploadInterval = POLLING_UPLOAD_INTERVAL_MIN
        }
        if (uploadInterval > POLLING_UPLOAD_INTERVAL_MAX) {
            uploadInterval = POLLING_UPLOAD_INTERVAL_MAX
        }

        var adBreakInterval = configEndpoints.d.d
        // Polling upload interval is clamped to 5.0..3600.0 above, and the ad break interval here
        // to 0.1..3600.0, so 0.05 becomes 0.1.
        if (adBreakInterval < POLLING_AD_BREAK_INTERVAL_MIN) {
            adBreakInterval = POLLING_AD_BREAK_INTERVAL_MIN
        }
        if (adBreakInterval > POLLING_AD_BREAK_INTERVAL_MAX) {
            adBreakInterval = POLLING_AD_BREAK_INTERVAL_MAX
        }

        val pollingConfig = ConfigPolling(
            configEndpoints.d.a,
            configEndpoints.d.b,
            uploadInterval,
            adBreakInterval
        )

        // make endpointConfig for validation
        val endPointsConfig = ConfigEndpoints(
            configEndpoints.a,
            dynConfig,
            trackingConfig,
            pollingConfig,
            ConfigSelfDeclared(
                configEndpoints.e.a,
                configEndpoints.e.b
            )
        )

        // Ensure base URL is a valid URL
        var baseUrlStringValidated = collector.b_3
        // The URL constructor only parses the string. Any exception, such as a missing or unknown
        // protocol, replaces the base URL with an empty string; for example, a value with no
        // scheme like example.com is blanked.
        try {
            URL(baseUrlStringValidated)
        } catch (e: Exception) {
            baseUrlStringValidated = ""
        }

        val configDCValidated = ConfigDataCollector(
            collector.a,
            baseUrlStringValidated,
            endPointsConfig
        )

        return configDCValidated

    }

    /**
     * When a is false, every collector is rebuilt with an empty base URL and its sub-config passed
     * through copy(false). Otherwise each collector gets the base URL and its own sub-config and
     * decides from its own flags. The order is self-declared, profile, dynamic, tracking, polling.
     */
    internal fun invalidateAllCollectingBasedOnCurrentConfig(currentConfig: ConfigDataCollector) {
        val configEndpoint = currentConfig.c

        if (!currentConfig.a) {
            invalidateSelfDeclaredCollector(
                "",
                configEndpoint.e.copy(false)
            )
            invalidateProfileCollector(
                "",
                configEndpoint.a.copy(false)
            )
            invalidateDynamicCollector(
                "",
                configEndpoint.b.copy(false)
            )
            // Tracking also receives zc part a (location) and polling receives part b (motion
            // activity), even when they are being stopped.
            invalidateTrackingCollector(
                "",
                configEndpoint.c.copy(false),
                zcConfig.a
            )
            invalidatePollingCollector(
                "",
                configEndpoint.d.copy(false),
                zcConfig.b
            )
        } else {
            invalidateSelfDeclaredCollector(
                currentConfig.b_3,
                configEndpoint.e
            )
            invalidateProfileCollector(
                currentConfig.b_3,
                configEndpoint.a
            )
            invalidateDynamicCollector(
                currentConfig.b_3,
                configEndpoint.b
            )
            invalidateTrackingCollector(
                currentConfig.b_3,
                configEndpoint.c,
                zcConfig.a
            )
            invalidatePollingCollector(
                currentConfig.b_3,
                configEndpoint.d,
                zcConfig.b
            )
        }
    }

    internal fun invalidateSelfDeclaredCollector(
        baseUrl: String,
        configSelfDeclared: ConfigSelfDeclared
    ) {
        // The self-declared and profile callers are only replaced or dropped; no cleanup or start
        // is called on them here.
        selfDeclaredCollector = if (configSelfDeclared.a) {
            SelfDeclaredCaller(baseUrl, configSelfDeclared)
        } else {
            null
        }
    }

    internal fun invalidateProfileCollector(
        baseUrl: String,
        configProfile: ConfigProfile
    ) {
        profileCollector = if (configProfile.a) {
            ProfileCaller(baseUrl, configProfile)
        } else {
            null
        }
    }

    internal fun invalidateDynamicCollector(
        baseUrl: String,
        configDynamic: ConfigDynamic
    ) {
        // Stops the current dynamic collector before building its replacement, so the module holds
        // at most one running at a time; the new one starts immediately. Setting through the
        // property reference works the same as a plain assignment.
        dynamicCollector?.cleanup()
        this::dynamicCollector.set(
            if (configDynamic.a) {
                val newDynCollector = DynamicCollector(
                    baseUrl,
                    configDynamic,
                    AppContextHolder.context
                )
                newDynCollector.startCollecting()
                newDynCollector
            } else {
                null
            }
        )
    }

    internal fun invalidateTrackingCollector(
        baseUrl: String,
        configTracking: ConfigTracking,
        configLocation: ZCConfigLocation
    ) {
        trackingCollector?.cleanup()
        this::trackingCollector.set(
            if (configTracking.a && configLocation.a_5) {
                val newTrackingCollector = DataCollector(
                    baseUrl,
                    configTracking,
                    configLocation
                )
                newTrackingCollector.startCollecting()
                newTrackingCollector
            } else {
                null
            }
        )
    }

    internal fun invalidatePollingCollector(
        baseUrl: String,
        configPolling: ConfigPolling,
        zcConfigMotionActivity: ZCConfigMotionActivity
    ) {
        // Uses the same stop-then-replace pattern as the dynamic collector, gated only on the
        // polling flag a.
        pollingCollectorGroup?.cleanup()
        this::pollingCollectorGroup.set(
            if (configPolling.a) {
                val newPollingCollectorGroup = CollectorManager(
                    baseUrl,
                    configPolling,
                    zcConfigMotionActivity
                )
                newPollingCollectorGroup.startCollecting()
                newPollingCollectorGroup
            } else {
                null
            }
        )
    }

    /**
     * The map always holds the collector name and adds the error code's rawValue only when a code
     * is given. If AppContextHolder.analytics is null, the event is dropped; the same holds for
     * the start and finish events below.
     */
    internal fun analyticsLogError(errorCode: SDKError.SDKErrorCode?, collectorName: String) {
        val map = mutableMapOf<String, String>()
        map["collector"] = collectorName
        if (errorCode != null) {
            map["error"] = errorCode.rawValue.toString()
        }
        val event = AnalyticsEvent(
            "data-collector-error",
            "SONAR",
            AnalyticsCollector.Level.ERROR,
            map
        )
        AppContextHolder.analytics?.log(event)
    }

    /**
     * uninitialize must run first, while isInitialized is still true, because its early return
     * would otherwise skip the teardown. Since isInitialized is false afterwards, setting
     * disableDataCollection to false here only records the value and starts nothing.
     */
    internal fun reInit() {
        uninitialize()
        disableDataCollection = false
        hasFiredProfileCall.set(false)
        isInitialized.set(false)
        config = ConfigDataCollector()
    }

    /**
     * Does nothing unless initialized. When collection is disabled, the setter has already stopped
     * the collectors and unregistered the receiver, so teardown is skipped here.
     */
    override fun uninitialize() {
        if (!isInitialized.get()) {
            return
        }
        isInitialized.set(false)
        hasFiredProfileCall.set(false)

        if (!disableDataCollection) {
            // disable all the collectors, timers
            invalidateAllCollectingBasedOnCurrentConfig(
                config.copy(false)
            )
            RouterRegistry.unregister("obleno-data-collector")
        }
    }

    internal fun analyticsLogFinish(collectorName: String) {
        val map = mutableMapOf<String, String>()
        map["collector"] = collectorName
        val event = AnalyticsEvent(
            "data-collector-finished",
            "SONAR",
            AnalyticsCollector.Level.INFO,
            map
        )
        AppContextHolder.analytics?.log(event)
    }

    internal fun analyticsLogStart(collectorName: String) {
        val map = mutableMapOf<String, String>()
        map["collector"] = collectorName
        val event = AnalyticsEvent(
            "data-collector-will-start",
            "SONAR",
            AnalyticsCollector.Level.INFO,
            map
        )
        AppContextHolder.analytics?.log(event)
    }

}
