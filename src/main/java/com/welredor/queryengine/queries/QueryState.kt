/*
 * Serializable per-query record holding a checksum, CRDT state that falls back to
 * CRDTState.defaultState when absent, a boolean result, and activations keyed by string.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class QueryState(
    val checksum: String,
    @Serializable(with = CRDTStateSerializer::class)
    val state: CRDTState = CRDTState.defaultState,
    val result: QueryResult,
    val activations: Map<String, Set<String>>,
) {
    /**
     * Unwraps the nested QueryResult so callers can test the boolean directly.
     */
    fun segmentResult(): Boolean = result.result
}
