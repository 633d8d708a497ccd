/*
 * Collects accelerometer and gyroscope samples in timed windows and posts each window's samples to
 * the "dynamic" endpoint under baseURL. startCollecting creates a single-thread scheduler and a
 * repeating tick, and each tick opens a window through startCollectionWindow. The
 * isActivelyCollecting setter does the real work: setting it true registers the sensor listeners,
 * and setting it false unregisters them and flushes the lists through sendData. The collector's
 * monitor (synchronized(this)) guards the two sample lists and every change of the flag. Each
 * upload runs on its own coroutine, so callers never wait for the network.
 */
package app.datacollector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.ads.HttpRequest
import app.analytics.DataCollectorAnalytics
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.phone.f
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.datacollector.config.ConfigDynamic
import com.obleno.datacollector.internal.model.SensorDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Responsible for running accelerometer and gyroscope data collection based on config
 */
internal class DynamicCollector(
    val baseURL: String,
    val zcConfigDynamic: ConfigDynamic,
    context: Context?,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * Accelerometer samples for the current window; every access shown here holds the collector's
     * monitor.
     */
    private val accDataList: MutableList<SensorDataModel> = mutableListOf()
    /**
     * Gyroscope samples for the current window, guarded the same way as accDataList.
     */
    private val gyroDataList: MutableList<SensorDataModel> = mutableListOf()
    /**
     * Built on first use, then reused by every payload build.
     */
    private val dynamicModelJsonAdapter: JsonAdapter<DynamicDataModel> by lazy {
        Moshi.Builder().build().adapter(DynamicDataModel::class.java)
    }
    /**
     * Null when context is null or the service is not a SensorManager; every sensor call then
     * becomes a no-op through ?. calls.
     */
    private val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val accelerometerSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val gyroscopeSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

    /**
     * Both listeners get this collector, so they can reach its state.
     */
    private val accelerometerListener = AccelerometerListener(this)
    private val gyroscopeListener = GyroscopeListener(this)
    /**
     * Created by startCollecting and cleared by cleanup; while it is null, schedulePeriodicTick
     * and startCollectionWindow schedule nothing.
     */
    private var executor: ScheduledThreadPoolExecutor? = null
    private var periodicFuture: ScheduledFuture<*>? = null
    private var timeoutFuture: ScheduledFuture<*>? = null

    /**
     * The setter returns at once when the value does not change, so a tick that arrives while a
     * window is open only moves collectorStartEpoch forward and keeps the samples.
     */
    internal var isActivelyCollecting: Boolean = false
        private set(value) {
            if (field == value) return
            field = value
            if (value) {
                // When zcConfigDynamic.a is false, the flag is set back to false and no listener
                // is registered.
                if (!zcConfigDynamic.a) {
                    field = false
                    return
                }

                // A zero value skips registration and also avoids dividing by zero; otherwise one
                // million divided by the value gives the sampling period in microseconds, e.g. 50
                // gives 20000.
                if (zcConfigDynamic.f.a != 0) {
                    sensorManager?.registerListener(
                        accelerometerListener,
                        accelerometerSensor,
                        1_000_000 / zcConfigDynamic.f.a
                    )
                }
                if (zcConfigDynamic.g.a != 0) {
                    sensorManager?.registerListener(
                        gyroscopeListener,
                        gyroscopeSensor,
                        1_000_000 / zcConfigDynamic.g.a
                    )
                }
            } else {
                sensorManager?.unregisterListener(accelerometerListener)
                sensorManager?.unregisterListener(gyroscopeListener)

                // The window's start time becomes the currentTime of the upload, and sendData has
                // already copied and cleared the lists; the second clear below drops any sample
                // that arrived in between.
                collectorStartEpoch?.let { sendData(it) }
                collectorStartEpoch = null
                synchronized(this) {
                    accDataList.clear()
                    gyroDataList.clear()
                }
            }

        }
    /** Epoch millis */
    private var collectorStartEpoch: Long? = null

    /**
     * schedules a function to run every provided interval
     */
    private fun schedulePeriodicTick() {
        //dont schedule if disabled or both are disabled
        if (!zcConfigDynamic.a ||
            (zcConfigDynamic.f.a == 0 &&
                    zcConfigDynamic.g.a == 0)
        ) return

        // Cancels any earlier tick so that calling this again never leaves two repeating tasks.
        periodicFuture?.cancel(false)
        // Runs the first window at once, then repeats every e seconds, e.g. e = 30 gives a 30000
        // ms period.
        periodicFuture = executor?.scheduleAtFixedRate(
            Runnable { startCollectionWindow() },
            0,
            (zcConfigDynamic.e * 1000).toLong(),
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * sets up variables to keep track of a collection window and schedules its end
     */
    private fun startCollectionWindow() {
        // The start time and the flag change together under the lock, so a window never opens
        // without a start time.
        synchronized(this) {
            collectorStartEpoch = System.currentTimeMillis()
            isActivelyCollecting = true
        }

        timeoutFuture?.cancel(false)
        // Closes the window d seconds after it opens, e.g. d = 5 gives 5000 ms; the previous
        // timeout is cancelled above, so only the newest window's timeout can fire.
        timeoutFuture = executor?.schedule(
            // ends the collection window
            Runnable {
                synchronized(this) {
                    isActivelyCollecting = false
                }
            },
            (zcConfigDynamic.d * 1000).toLong(),
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * turns off data collection, unregistering any listeners and
     * stopping future scheduled function runs if they exist
     */
    fun cleanup() {
        // Futures are cancelled before the flag is cleared, so no tick can reopen a window after
        // the flush below.
        periodicFuture?.cancel(false)
        periodicFuture = null
        timeoutFuture?.cancel(false)
        timeoutFuture = null
        synchronized(this) {
            // If a window is open, this unregisters the listeners and uploads what was collected.
            isActivelyCollecting = false
        }
        // The executor is shut down and dropped; startCollecting must be called again to resume.
        executor?.shutdown()
        executor = null
    }

    /**
     * Returns a success flag, the headers and the body; the builder runs on coroutineDispatcher,
     * off the caller's thread.
     */
    internal suspend fun constructHeadersAndBodyTask(
        advertisingId: String,
        limitAdTrackingEnabled: Boolean,
        currentTime: Long,
        accelerometer: List<SensorDataModel>,
        gyroscope: List<SensorDataModel>,
    ): Triple<Boolean, Map<String, String>, ByteArray?> {
        return withContext(coroutineDispatcher) {
            DynamicEndpointPayloadBuilder(
                advertisingId,
                limitAdTrackingEnabled,
                currentTime,
                accelerometer,
                gyroscope,
                this@DynamicCollector,
                dynamicModelJsonAdapter
            )()
        }
    }

    /**
     * builds and executes the network request
     * @param [accelerometer] If there is no accelerometer data this will receive an empty array
     * @param [gyroscope] If there is no gyroscope data this will receive an empty array
     */
    internal fun makeDynamicCall(
        currentTime: Long,
        accelerometer: List<SensorDataModel>,
        gyroscope: List<SensorDataModel>,
    ) {
        // Each upload gets a fresh fire-and-forget scope, and the empty exception handler swallows
        // any failure, so one failed upload does not affect other uploads or the caller.
        val dynamicCallScope = CoroutineScope(
            SupervisorJob() +
                    coroutineDispatcher +
                    CoroutineExceptionHandler { _, _ -> }
        )
        dynamicCallScope.launch {
            makeDynamicCallSuspendable(
                currentTime,
                accelerometer,
                gyroscope
            )
        }
    }

    /**
     * builds and executes the dynamic request, reporting start, finish and errors to analytics
     */
    private suspend fun makeDynamicCallSuspendable(
        currentTime: Long,
        accelerometer: List<SensorDataModel>,
        gyroscope: List<SensorDataModel>,
    ) {
        // Checked before the enabled flag, so a blank URL is reported even when collection is off.
        if (baseURL.isBlank()) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "dynamic")
            return
        }
        if (!zcConfigDynamic.a) return

        DataCollectorAnalytics.analyticsLogStart("dynamic")
        var url = baseURL
        // Appends a slash when it is missing, so "base" and "base/" both become "base/dynamic".
        if (url.isNotEmpty() && url.last() != '/') {
            url = "$url/"
        }

        // The fields a and b fill the advertisingId and limitAdTrackingEnabled parameters.
        val advertisingSettings = AdvertisementSettings.getAdvertisingSettingsSuspendable()
        val (success, headers, body) = constructHeadersAndBodyTask(
            advertisingSettings.a,
            advertisingSettings.b,
            currentTime,
            accelerometer,
            gyroscope
        )
        if (!success) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "dynamic")
            return
        }

        val result = HttpRequest(url + "dynamic", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        // f.b counts as success; any other result logs the SDKError code carried in result.b, or
        // null when it holds no SDKError.
        if (result is f.b) {
            DataCollectorAnalytics.analyticsLogFinish("dynamic")
        } else {
            DataCollectorAnalytics.analyticsLogError((result.b as? SDKError)?.sdkErrorCode, "dynamic")
        }
    }

    /**
     * Copies and clears this collector's lists and, if any data was collected, dispatches it to the dynamic endpoint
     */
    internal fun sendData(currentTime: Long) {
        val accelerometer: List<SensorDataModel>
        val gyroscope: List<SensorDataModel>
        // The copies are taken under the same lock as the other list accesses, so the upload works
        // on a fixed snapshot while new samples go into the emptied lists.
        synchronized(this) {
            accelerometer = accDataList.toList()
            gyroscope = gyroDataList.toList()
            accDataList.clear()
            gyroDataList.clear()
        }

        // An empty window makes no network call.
        if (accelerometer.isNotEmpty() || gyroscope.isNotEmpty())
            makeDynamicCall(currentTime, accelerometer, gyroscope)
    }

    /**
     * Starts data collection according to the loaded config
     */
    fun startCollecting() {
        // Replaces any previous executor; one thread runs all ticks and timeouts, so they never
        // run at the same time.
        executor?.shutdown()
        executor = ScheduledThreadPoolExecutor(1)
        schedulePeriodicTick()
    }

    companion object
}
