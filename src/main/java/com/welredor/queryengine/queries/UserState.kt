/*
 * Carries one user's query states, external CRDT states, environment and segment activations
 * between engine calls. Activations live in a separate nested mutable map, so setSegmentActivation
 * changes them in place. internalStateMap merges them back into each QueryState on every read.
 * create builds that mutable map from the activations already stored in a QueryStates.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState

data class UserState(
    internal val internalQueryStates: Map<String, QueryState>,
    val externalStateMap: Map<String, CRDTState>,
    val effects: QueryEnvironment,
    private val tpdActivations: MutableMap<String, MutableMap<String, MutableSet<String>>>,
) {
    /**
     * Activations are only recorded for queries that have a stored state; calls for other query
     * ids are ignored. A segment already recorded for an event is not duplicated, since the
     * innermost collection is a set.
     */
    internal fun setSegmentActivation(
        eventName: String,
        segmentId: String,
        queryId: String,
    ) {
        if (internalQueryStates[queryId] != null) {
            tpdActivations
                .getOrPut(queryId) { mutableMapOf() }
                .getOrPut(eventName) { mutableSetOf() }
                .add(segmentId)
        }
    }

    /**
     * This is recomputed on each access; a query with no recorded activations gets an empty map
     * rather than its earlier value.
     */
    val internalStateMap: QueryStates
        get() =
            internalQueryStates.mapValues { (id, stateValue) ->
                val state: Map<String, Set<String>>? = tpdActivations[id]?.let { act -> act.mapValues { it.value } }
                stateValue.copy(activations = state ?: mapOf())
            }.let { queryState -> QueryStates.create(queryState) }

    companion object {
        @JvmStatic
        fun create(
            states: QueryStates,
            externalStateMap: Map<String, CRDTState>,
            environment: QueryEnvironment,
        ): UserState {
            // The activations are copied into new mutable maps and sets, so later calls to
            // setSegmentActivation leave the QueryStates passed in unchanged.
            return UserState(
                states.queries,
                externalStateMap,
                environment,
                states.queries.mapValues { it.value.activations.mapValues { q -> q.value.toMutableSet() }.toMutableMap() }.toMutableMap(),
            )
        }
    }
}
