/*
 * Sends brand lookups and playback event logs to the listen API. Brand calls pass straight through
 * to ListenApi. The log method checks network status on the calling thread, then posts the event
 * on the IO dispatcher without waiting for it. The metadata JSON comes from the device's UI mode
 * and form factor, the connection type and the app's additional data.
 */
package com.cyrolio.data.repository

import android.content.Context
import android.content.res.Configuration
import com.cyrolio.data.UserManager
import com.cyrolio.data.network.lapi.LapiLoggingEventType
import com.cyrolio.data.network.lapi.ListenApi
import com.cyrolio.data.network.lapi.dto.LapiBrandDTO
import com.cyrolio.data.util.DeviceTypeDetector
import com.cyrolio.data.util.logError
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.NetworkStatusProvider
import com.cyrolio.domain.Result
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import lapi.LapiLoggingAdditionalData

class LApiRepo(
    private val listenApi: ListenApi,
    private val userManager: UserManager,
    private val dispatchers: CoroutineDispatchers,
    private val networkChecker: NetworkStatusProvider,
    private val appContext: Context
) {

    /**
     * Exceptions thrown by listenApi.getBrand become Result.failure, so callers only ever see a
     * Result.
     */
    suspend fun getBrand(brandCode: String): Result<LapiBrandDTO> {
        return try {
            listenApi.getBrand(brandCode)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike getBrand, this has no try, so any exception from listenApi.getBrands reaches the
     * caller.
     */
    suspend fun getBrands(): Result<List<LapiBrandDTO>> {
        return listenApi.getBrands()
    }

    fun log(
            type: LapiLoggingEventType,
            playable: Playable,
            additionalInfo: LapiLoggingAdditionalData,
    ) {

        val networkStatus = networkChecker.getCurrentNetworkStatus()
        // Any status other than Available drops the event silently, with nothing queued or
        // retried.
        if (networkStatus is NetworkChecker.NetworkStatus.Available) {

            // A null network type also drops the event; otherwise the enum constant's name is
            // lowercased and sent as the connection value.
            val connectionType = networkStatus.networkType?.name?.lowercase() ?: return

            // A new scope is made on each call and never cancelled, so log returns at once and its
            // caller cannot await or observe the post.
            CoroutineScope(dispatchers.io).launch {
                try {
                    // With no current user the log is still posted, with a null userId.
                    val currentUser = userManager.getCurrentUser()
                    listenApi.postGenericLog(
                            userId = currentUser?.id?.value,
                            itemType = mapToLapiLabel(playable),
                            itemId = playable.id.toString(),
                            event = type.name,
                            metaData = mapToJsonObject(additionalInfo, connectionType).toString(),
                    )
                } catch (e: Exception) {
                    // Failures from the user lookup or the post are only recorded here and never
                    // reach log's caller.
                    logError("LApiRepo", "logToLapi", e)
                }
            }
        }
    }

    private fun mapToJsonObject(
            additionalInfo: LapiLoggingAdditionalData,
            connectionType: String,
    ): JsonObject {
        val platform =
                try {
                    val deviceType = DeviceTypeDetector.deviceUIModeType(appContext)
                    // Branches are checked in order, so a device matching both car and desk checks
                    // is labelled "car".
                    when {
                        deviceType == Configuration.UI_MODE_TYPE_CAR ||
                                DeviceTypeDetector.isAutomotive(appContext) -> "car"
                        deviceType == Configuration.UI_MODE_TYPE_DESK ||
                                DeviceTypeDetector.isArc(appContext) -> "desktop"
                        deviceType == Configuration.UI_MODE_TYPE_TELEVISION ||
                                DeviceTypeDetector.isTV(appContext) -> "tv"
                        deviceType == Configuration.UI_MODE_TYPE_WATCH ||
                                DeviceTypeDetector.isWatch(appContext) -> "watch"
                        else -> "mobile"
                    }
                } catch (_: Exception) {
                    "unknown"
                }

        val metaMap =
                mapOf(
                        "platform" to JsonPrimitive("android-$platform"),
                        "quality" to JsonPrimitive(additionalInfo.audioQuality),
                        "connection" to JsonPrimitive(connectionType),
                        "appBundleID" to JsonPrimitive(additionalInfo.app),
                        "source" to JsonPrimitive("app:hlx"),
                        "playerID" to JsonPrimitive("Rayo_Android")
                )

        return JsonObject(metaMap)
    }

    private fun mapToLapiLabel(playable: Playable): String {
        // The when has no else, so a new Playable subtype needs a label here before this compiles.
        return when (playable) {
            is Playable.Station -> "station"
            is Playable.OnDemand -> "catch_up_episode"
            is Playable.PodcastEpisode -> "podcast_episode"
        }
    }

    companion object {}
}
