/*
 * Each invocation creates a new Moshi instance with no custom adapters and returns that instance's
 * adapter for PollingEndpointModel, so holding on to the result avoids rebuilding it.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.PollingEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

// Supplies a Moshi JSON adapter for PollingEndpointModel.
internal object PollingEndpointAdapterProvider : () -> JsonAdapter<PollingEndpointModel> {
    override fun invoke(): JsonAdapter<PollingEndpointModel> =
        Moshi.Builder()
            .build()
            .adapter(PollingEndpointModel::class.java)
}
