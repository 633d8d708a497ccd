/*
 * Holds the states of queries, keyed by query id, and can list their segments, their activations
 * and a JSON form. Two instances are equal when they have the same runtime class and equal query
 * maps. The companion object builds every instance as a QueryStatesImpl.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.JsonHolder
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

sealed class QueryStates {
    abstract val queries: Map<String, QueryState>

    abstract fun segments(): Set<String>

    abstract fun serialize(): String

    abstract fun tpdActivations(): Map<String, Map<String, Set<String>>>

    /**
     * Any extra fields in a subclass are ignored; only the class and the queries map count.
     */
    final override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            javaClass != other?.javaClass -> false
            queries != (other as QueryStates).queries -> false
            else -> true
        }

    final override fun hashCode(): Int {
        return queries.hashCode()
    }

    companion object {
        fun create(queries: Map<String, QueryState>): QueryStates = QueryStatesImpl(queries)

        /**
         * Decodes with JsonHolder.json, while QueryStatesImpl.serialize encodes with the default
         * Json instance.
         */
        @JvmStatic
        fun deserialize(s: String): QueryStates =
            QueryStatesImpl(
                JsonHolder.json.decodeFromString<Map<String, QueryState>>(
                    MapSerializer(String.serializer(), QueryStateSerializer),
                    s,
                ),
            )
    }
}
