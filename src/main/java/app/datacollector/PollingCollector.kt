/*
 * Drives timed polling uploads: setting isActive to true posts pollingRunnable to a main-looper
 * Handler after a delay chosen by the collector's type, and setting it false removes any pending
 * post. makePoolingCall launches a fire-and-forget coroutine that builds the payload with
 * PollingPayloadBuilder from this collector and POSTs it to the "polling" endpoint under baseURL.
 * Start, finish and error events go to DataCollectorAnalytics.
 */
package app.datacollector

import android.os.Handler
import android.os.Looper
import app.ads.HttpRequest
import app.analytics.DataCollectorAnalytics
import app.log.Logger2
import app.model.Ad
import com.ad.core.utils.phone.f
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.datacollector.payload.C
import com.obleno.datacollector.config.ConfigPolling
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Responsible for running timed data collection based on provided config
 */
internal class PollingCollector(
    val currentAd: Ad?,
    val advertisingId: String?,
    val isLimitAdTrackingEnabled: Boolean,
    val type: C,
    val zcConfigPolling: ConfigPolling,
    val baseURL: String,
    val getActivityDataCallback: () -> SensorData?,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    /**
     * Any pending callback is removed on every real change, so switching on and off never leaves
     * two posts queued.
     */
    internal var isActive: Boolean = false
        set(value) {
            if (field == value) return

            field = value

            timeHandler.removeCallbacks(pollingRunnable)

            if (value) {
                // INSIDE_AD_BREAK waits d seconds and OUTSIDE_AD_BREAK waits c seconds, e.g. d =
                // 10 gives 10000 ms; any other type posts nothing even though the flag becomes
                // true.
                when (type) {
                    C.INSIDE_AD_BREAK -> {
                        timeHandler.postDelayed(pollingRunnable, (zcConfigPolling.d * 1000).toLong())
                    }
                    C.OUTSIDE_AD_BREAK -> {
                        timeHandler.postDelayed(pollingRunnable, (zcConfigPolling.c * 1000).toLong())
                    }
                    else -> {}
                }
            }
        }
    private val poolingDataJsonAdapter: JsonAdapter<PollingDataModelV2> by lazy {
        Moshi.Builder().build().adapter(PollingDataModelV2::class.java)
    }
    @JvmField internal val timeHandler = Handler(Looper.getMainLooper())
    private val pollingRunnable = PollingRunnable(this)

    /**
     * turns off data collection and removes any pending polling callback
     */
    fun cleanup() {
        Logger2.log(LogType.d, "Collector", "polling cleanup")
        // Goes through the setter, which removes the queued pollingRunnable.
        isActive = false
    }

    /**
     * The builder reads its inputs from this collector and runs on coroutineDispatcher.
     */
    internal suspend fun constructHeadersAndBodyTask(): Triple<Boolean, Map<String, String>, ByteArray?> {
        return withContext(coroutineDispatcher) {
            PollingPayloadBuilder(this@PollingCollector, poolingDataJsonAdapter)()
        }
    }

    internal fun makePoolingCall() {
        // A new scope per call, with failures swallowed by the empty handler, so a failed request
        // never reaches the caller.
        val pollingCallScope = CoroutineScope(
            SupervisorJob() +
                    coroutineDispatcher +
                    CoroutineExceptionHandler { _, _ -> }
        )

        pollingCallScope.launch {
            makePoolingCallSuspendable()
        }
    }

    /**
     * builds and executes the polling request, reporting start, finish and errors to analytics
     */
    private suspend fun makePoolingCallSuspendable() {
        if (baseURL.isBlank()) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.MALFORMED_URL, "polling")
            return
        }
        // Returns without logging when zcConfigPolling.a is false.
        if (!zcConfigPolling.a) return

        DataCollectorAnalytics.analyticsLogStart("polling")
        var url = baseURL
        // Ensures exactly one slash before "polling".
        if (url.isNotEmpty() && url.last() != '/') {
            url = "$url/"
        }

        val (success, headers, body) = constructHeadersAndBodyTask()
        if (!success) {
            DataCollectorAnalytics.analyticsLogError(SDKError.SDKErrorCode.BAD_DATA_AFTER_SERIALIZATION, "polling")
            return
        }

        val result = HttpRequest(url + "polling", Utils.HttpMethodEnum.POST, headers, body, 60000)
            .executeSuspendingCall(coroutineDispatcher)
        // f.b counts as success; any other result logs the SDKError code from result.b, or null.
        if (result is f.b) {
            DataCollectorAnalytics.analyticsLogFinish("polling")
        } else {
            DataCollectorAnalytics.analyticsLogError((result.b as? SDKError)?.sdkErrorCode, "polling")
        }
    }

    companion object
}
