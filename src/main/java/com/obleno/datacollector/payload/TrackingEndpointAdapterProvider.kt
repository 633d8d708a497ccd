/*
 * Every call builds a new Moshi instance with no registered adapters and returns its adapter for
 * TrackingEndpointModel, so callers who keep the adapter avoid rebuilding it each time.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.TrackingEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

// Supplies a Moshi JSON adapter for TrackingEndpointModel.
internal object TrackingEndpointAdapterProvider : () -> JsonAdapter<TrackingEndpointModel> {
    override fun invoke(): JsonAdapter<TrackingEndpointModel> =
        Moshi.Builder()
            .build()
            .adapter(TrackingEndpointModel::class.java)
}
