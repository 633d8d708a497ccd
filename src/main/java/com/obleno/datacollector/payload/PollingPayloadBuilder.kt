/*
 * Builds the polling request from a PollingCollector. It gathers the current ad, the granted
 * permissions, the advertising identifiers and device readings from PayloadComponentsFactory, then
 * encodes them according to the collector's polling config. Readings that need a context are
 * passed AppContextHolder.context, which may be null. Any exception produces the invalid triple.
 */
package com.obleno.datacollector.payload

import ad.player.AppContextHolder
import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.model.PollingEndpointModel
import app.datacollector.PayloadComponentsFactory
import app.datacollector.PollingCollector
import app.permissions.PermissionChecker

/**
 * Builds the request for the polling (data) endpoint: the HTTP headers and the body, which
 * gathers device state, the current ad and the granted permissions, encoded in the configured
 * data format.
 */
internal class PollingPayloadBuilder(private val request: PollingCollector) {
    /** Wrap the result in a Triple of [isValid, headers, payload]. */
    fun buildPayload(): Triple<Boolean, Map<String, String>, ByteArray> {
        return try {
            // The time is read once, when the payload is built, and it is used only as the ad
            // info's time.
            val timestamp: Long? = System.currentTimeMillis()
            var adInfoModel: AdInfoModel? = null
            if (request.currentAd != null) {
                val currentAd = request.currentAd
                val adId = currentAd?.id
                val duration = currentAd?.duration
                if (duration != null) {
                    // Ad info exists only when the current ad has a duration. The duration is
                    // scaled by 1000 and truncated, so 2.5 becomes 2500, and a missing id is sent
                    // as "unknown".
                    adInfoModel =
                        timestamp?.let { it1 -> AdInfoModel((duration * 1000).toLong(), adId ?: "unknown", it1) }
                }
            }
            var permissions: String? = null
            // Permissions are read only when an app context is set; otherwise the field stays
            // null.
            if (AppContextHolder.context != null) {
                permissions = PermissionChecker.getOblenoPermissionsString()
            }
            // The identifiers come from the collector's advertising ID and limit-ad-tracking flag.
            // The field model goes into the body, and the map becomes the HTTP headers.
            val (headerIdentifiersModel, headers) = Pair(
                PayloadComponentsFactory.constructHeaderFieldsModel(this.request.advertisingId, this.request.limitAdTrackingEnabled),
                PayloadComponentsFactory.constructHttpHeadersMap(this.request.advertisingId, this.request.limitAdTrackingEnabled)
            )

            // activityDataCallback runs on every build, so the activity data matches the moment of
            // the call.
            val payloadModel = PollingEndpointModel(
                headerIdentifiersModel,
                PayloadComponentsFactory.getWifiModel(),
                PayloadComponentsFactory.getMicrophoneStatus(AppContextHolder.context),
                PayloadComponentsFactory.getAudioOutput(AppContextHolder.context),
                PayloadComponentsFactory.getBatteryModel(AppContextHolder.context),
                PayloadComponentsFactory.getBluetoothModel(AppContextHolder.context),
                adInfoModel,
                PayloadComponentsFactory.getBrightness(AppContextHolder.context),
                PayloadComponentsFactory.getUiMode(AppContextHolder.context),
                PayloadComponentsFactory.getAudioSession(AppContextHolder.context),
                this.request.activityDataCallback(),
                permissions
            )

            val payload = when (request.zcConfigPolling.dataFormat) {
                DataFormatEnum.JSON -> {
                    request.poolingDataJsonAdapter.toJson(payloadModel).toByteArray()
                }
                DataFormatEnum.PROTOBUF -> {
                    // If protoStructure is null, the body is empty but the result is still marked
                    // valid.
                    payloadModel.protoStructure?.toByteArray() ?: "".toByteArray()
                }
            }
            return Triple(true, headers, payload)
        }catch (ex: Exception) {
            // Any exception returns false, an empty header map and a zero-length body instead of
            // propagating.
            Triple(false, emptyMap(), byteArrayOf())
        }
    }

}
