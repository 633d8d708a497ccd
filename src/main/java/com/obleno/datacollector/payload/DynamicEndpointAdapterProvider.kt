/*
 * Each invocation builds a new Moshi instance with no registered adapters and returns its adapter
 * for DynamicEndpointModel, so a caller that keeps one adapter avoids rebuilding it.
 */
package com.obleno.datacollector.payload

import com.obleno.datacollector.internal.model.DynamicEndpointModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

// Supplies a Moshi JSON adapter for DynamicEndpointModel.
internal object DynamicEndpointAdapterProvider : () -> JsonAdapter<DynamicEndpointModel> {
    override fun invoke(): JsonAdapter<DynamicEndpointModel> =
        Moshi.Builder()
            .build()
            .adapter(DynamicEndpointModel::class.java)
}
