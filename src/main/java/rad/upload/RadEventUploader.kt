package rad.upload

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.ad.core.podcast.internal.model.RadAudioSessionModel
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.podcast.internal.rad.db.EventModel
import com.squareup.moshi.Moshi
import ad.player.AppContextHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * * When events are ready to upload, they will be added to [uploadSessions] via [addSession]
 * * When call [updateRunner] will process all sessions in queue
 *
 * Note:
 * - Requests are still added to queue even if network is not active
 * - [uploadSessions] must be cleaned up via [cleanup] before [RadEventUploader] instance gets destroyed
 */

object RadEventUploader {

    private val retryTimePeriodBase: Int = 10
    private val retryCount: Int = 3
    private val redirectCount: Int = 3

    private var appContext: Context? = null

    /**
     * Iteration works on a snapshot, so sessions added during cleanup's forEach do not throw.
     */
    private val uploadSessions = CopyOnWriteArrayList<UploadSession>()

    /**
     * Only pending retries and the session jobs are cancelled here; the sessions themselves stay
     * in uploadSessions.
     */
    fun cleanup() {
        handler.removeCallbacks(retryRunnable)
        uploadSessions.forEach { session ->
            session.job?.cancel()
        }
    }

    /**
     * The retry runnable is scheduled through this main-looper handler, and cleanup removes it
     * from here.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val retryRunnable = RetryRunnable()

    /**
     * Headers are the single version header until setup is given a non-empty map.
     */
    private var httpHeaders: Map<String, Any> = mapOf(Pair("X-RAD-Version", "3.4"))

    fun addSession(trackingUrl: String, listEvents: List<EventModel>) {
        val radAudioSessionModel = RadAudioSessionModel(audioSessions = mutableListOf())

        listEvents.forEach { eventModel ->
            val topLevelParams = eventModel.topLevelParamsToMap()

            // check if list of RAD sessionID contains current RAD sessionID
            val radAudioModelSessionID = radAudioSessionModel.audioSessions.firstOrNull {
                // A queued session matches only when its sessionId equals the event's and every
                // other key except "events" equals the event's top-level params. For example, two
                // events with sessionId "a" and the same params share one session, and a third
                // with "b" starts another.
                val audioSessionParams = mutableMapOf<String, Any>()
                var sessionId = ""
                it.keys.forEach { paramKey ->
                    if (paramKey == "sessionId") {
                        sessionId = it[paramKey].toString()
                    } else if (paramKey != "events") {
                        it[paramKey]?.let { value ->
                            audioSessionParams[paramKey] = value
                        }
                    }
                }
                sessionId == eventModel.sessionId && topLevelParams == audioSessionParams
            }

            // exists: add the event to the session's events
            val addedToExisting = radAudioModelSessionID?.get("events")?.let {
                (it as? MutableList<Any>)?.add(eventModel.toMap())
            }

            // Null means no matching session exists, or its "events" entry is not a mutable list.
            // In both cases a new session is started.
            if (addedToExisting == null) {
                // doesn't exists
                // add audio session key
                // add top level items to audio session
                val eventsList = mutableListOf<Map<String, Any>>(eventModel.toMap())
                val newRadSession = mutableMapOf<String, Any>()
                // Top-level params are written after sessionId, so a param with that key would
                // replace it.
                newRadSession["sessionId"] = eventModel.sessionId

                topLevelParams.forEach { item ->
                    newRadSession[item.key] = item.value
                }
                // add event list to RAD session events
                newRadSession["events"] = eventsList
                radAudioSessionModel.audioSessions.add(newRadSession)
            }

        }

        // With an empty listEvents, this still queues a session whose audioSessions list is empty.
        val content = Moshi.Builder().build().adapter(RadAudioSessionModel::class.java).toJson(radAudioSessionModel)

        // The ids keep the order of listEvents, not the grouped order inside content.
        val listEventsId = mutableListOf<Int>()

        listEvents.forEach { eventModel ->
            listEventsId.add(eventModel.id)
        }

        // lastRetryTimestamp is in seconds, not milliseconds. Every new session starts with no
        // retries and no job.
        uploadSessions.add(UploadSession(
            url = trackingUrl,
            retryCount = 0,
            lastRetryTimestamp = System.currentTimeMillis() / 1000,
            content = content,
            listEventsId = listEventsId,
            job = null
        ))
    }

    fun logAnalytics(trackingUrl: String, count: Int, status: String) {
        val attrs = mutableMapOf<String, Any?>(
            "status" to status,
            "url" to trackingUrl,
            "count" to count
        )
        val event = AnalyticsEvent("rad-events-bundle-received-status", "RAD", AnalyticsCollector.Level.INFO, attrs)
        // Nothing is logged while the analytics manager is null.
        AppContextHolder.analyticsManager?.log(event)
    }

    // true when the active network uses cellular, wifi or ethernet transport
    private fun isOnline(context: Context?): Boolean {
        // A null context, a missing service or no active network all give false.
        var online = false
        if (context != null) {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            if (connectivityManager != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    online = true
                }
            }
        }
        return online
    }

    /**
     * Sets up a RadEventUploader to handle the batching and uploading of beacon analytics
     *
     * Note:
     * - Pass custom header map(s) to override defaults or add additional headers to default headers
     * - Only pass in headers that will be consistent for the lifetime of the SDK
     *
     * @param context [Context]
     * @param httpHeaders [Map] of custom headers
     */
    fun setup(context: Context, httpHeaders: Map<String, Any>) {
        // An empty map keeps the current headers rather than resetting them. Custom entries are
        // put after the default, so a caller's X-RAD-Version replaces it.
        if (httpHeaders.isNotEmpty()) {
            val newHeaders = mutableMapOf<String, Any>(Pair("X-RAD-Version", "3.4"))
            newHeaders.putAll(httpHeaders)
            this.httpHeaders = newHeaders.toMap()
        }
        // Only the application context is stored, so this singleton does not hold a shorter-lived
        // context.
        this.appContext = context.applicationContext
    }

    /**
     * Main loop 'wrapper'
     * Runs the retry runnable to process events that have been added to the [uploadSessions] queue
     */
    fun updateRunner() {
        // This runs synchronously on the caller's thread; it is not posted to the handler.
        retryRunnable.run()
    }

}
