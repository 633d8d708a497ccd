/*
 * Implements QueryStates over a plain map, building segment names, JSON and activation maps from
 * the stored QueryState values each time they are asked for.
 */
package com.welredor.queryengine.queries

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class QueryStatesImpl(override val queries: Map<String, QueryState>) : QueryStates() {
    /**
     * Forms query id, dash, segment key for each state entry; for example, q1 with keys s1 and s2
     * yields q1-s1 and q1-s2.
     */
    override fun segments(): Set<String> = queries.asSequence().map { it.key to it.value.state }.flatMap { (id, s) -> s.keys.map { "$id-$it" } }.toSet()

    override fun serialize(): String {
        return Json.encodeToString(MapSerializer(String.serializer(), QueryStateSerializer), queries)
    }

    /**
     * Every query appears, even one whose activations map is empty.
     */
    override fun tpdActivations(): Map<String, Map<String, Set<String>>> {
        return queries.asSequence()
            .map { (id, state) -> id to state.activations }
            .toMap()
    }
}
