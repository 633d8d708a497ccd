/*
 * Describes a full set of query definitions decoded from one JSON string; each named query is a
 * function call whose parameters decode through QJsonSerializer.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PJson
import kotlinx.serialization.Serializable

@Serializable
data class QueryDefinitions(
    val queries: Map<String, QJsonFunctionCall>,
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val eventSegments: Map<String, List<String>>,
    val stateSyncReplays: List<String>,
    val subexpressionsLookup: List<QJson>? = null,
) {
    /**
     * Decoding uses PJson.json; a missing ahoCorasickLookup or subexpressionsLookup becomes null,
     * while any other missing field makes decoding fail.
     */
    companion object {
        @JvmStatic
        fun deserialize(s: String): QueryDefinitions =
            PJson.json.decodeFromString(QueryDefinitions.serializer(), s)
    }
}
