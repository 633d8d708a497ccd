/*
 * Serializable holder for a query's boolean outcome, read by QueryState.segmentResult.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.Serializable

@Serializable
data class QueryResult(
    val result: Boolean,
)
