/*
 * Assembles a dynamic-endpoint request from the SDK key, secure flag, timestamp, events and
 * extras. buildPayload gets identifier fields and HTTP headers from PayloadComponentsFactory,
 * wraps them with the data in a DynamicEndpointModel, then encodes the model as JSON or protobuf
 * according to the collector's dynamic config.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.config.DataFormatEnum
import com.obleno.datacollector.internal.model.DynamicEndpointModel
import app.datacollector.DynamicCollector
import app.datacollector.PayloadComponentsFactory

/**
 * Builds the request for the dynamic endpoint: the HTTP headers and the body encoded in the
 * configured data format.
 */
internal class DynamicEndpointPayloadBuilder(
    private val sdkKey: String,
    private val secure: Boolean,
    private val timestamp: Long,
    private val events: List<DCSEvent>?,
    private val extras: List<DCSExtra>?,
    private val serializer: DynamicCollector,
) {
    /** Wrap the result in a Triple of [isValid, headers, payload]. */
    fun buildPayload(): Triple<Boolean, Map<String, String>, ByteArray> {
        return try {
            // Both parts come from the same key and flag: the model carries the identifier fields,
            // and the map is returned as the request headers.
            val (headerIdentifiersModel, headers) = Pair(
                PayloadComponentsFactory.constructHeaderFieldsModel(this.sdkKey, this.secure),
                PayloadComponentsFactory.constructHttpHeadersMap(this.sdkKey, this.secure)
            )
            val payloadModel =
                DynamicEndpointModel(headerIdentifiersModel, this.timestamp, this.events, this.extras)

            // This when is an expression with no else branch, so any new DataFormatEnum value
            // needs its own branch here.
            val payload = when (serializer.zcConfigDynamic.dataFormat) {
                DataFormatEnum.JSON -> {
                    serializer.dynamicModelJsonAdapter.toJson(payloadModel).toByteArray()
                }

                DataFormatEnum.PROTOBUF -> {
                    // If protoStructure is null, the body is empty but the result is still flagged
                    // valid.
                    payloadModel.protoStructure?.toByteArray() ?: "".toByteArray()
                }
            }

            return Triple(true, headers, payload)
        } catch (ex: Exception) {
            // A failure in any step, whether headers, model or encoding, gives false with empty
            // headers and a zero-length body, and the flag is the only sign of it.
            Triple(false, emptyMap(), byteArrayOf())
        }
    }
}
