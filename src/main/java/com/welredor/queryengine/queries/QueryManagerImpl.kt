/*
 * Runs query operations through a QueryWorker and folds their output into a new copy of the user
 * state, and moves query state in and out as JSON. The init, process and updateEnvironment methods
 * each hand a lambda to execute, which catches any failure, merges the returned query states into
 * the existing ones and pairs the new user state with error strings. The segmentIds map, from
 * query id to segment id, decides which queries survive in init, calculateDelta and
 * updateExternalState. calculateDelta writes per-query states keyed by segment id, and
 * updateExternalState reads that same shape back and joins it into the external state map.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateMerger
import com.welredor.queryengine.state.CRDTStateSerializer
import com.welredor.queryengine.state.StateSerializer
import engine.PropertyEngine
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import java.util.ArrayList

class QueryManagerImpl(
    queries: Map<String, String>,
    checksums: Map<String, String>,
    eq: PropertyEngine,
    segmentIds: Map<String, String>,
) : QueryProcessor {
    /**
     * One merger instance serves this class for delta and join and is also handed to the worker,
     * so both use the same operations.
     */
    private val crdtStateOps = CRDTStateMerger.instance

    /**
     * The worker gets the same segmentIds and checksums as this class, so its view of which
     * queries exist matches the filtering done here.
     */
    internal val worker = QueryWorker(queries, segmentIds, checksums, eq, crdtStateOps)

    /**
     * Its keys are the query ids this manager exposes and keeps; each value is the segment id that
     * state maps are keyed by.
     */
    private val segmentIds: Map<String, String>

    init {
        this.segmentIds = segmentIds
    }

    // the worker can break if the queries break for example.
    // we still return the event state in the result in the case of an error, but
    // the error is still passed forward as to not hide it
    private fun execute(
        userState: UserState,
        operation: Operation,
    ): QueryResult2 {
        // Any Throwable, including JVM Errors, is caught; merge then receives an empty map and the
        // message is passed on as an error.
        val result =
            try {
                operation.invoke()
            } catch (e: Throwable) {
                QueryWorker.Result2(emptyMap(), listOf("Error executing operation: $e"))
            }

        val nextQueryStateMap = result.queries
        // The stored states go first and the operation's output second.
        val mergedQueryState = merge(userState.internalQueryStates, nextQueryStateMap)

        // Data class copy is shallow, so the new UserState shares the mutable tpdActivations map
        // with the old one.
        val newUserState = userState.copy(internalQueryStates = mergedQueryState)
        return QueryResult2(newUserState, result.errors)
    }

    override fun calculateDelta(
        states: QueryStates,
        previousStates: QueryStates,
    ): String {
        // Example: with segmentIds q1 to s1 and a previous q1 state whose checksum is s1, only the
        // delta goes out as q1 to {s1: delta}; with any other checksum the full state is sent.
        val crdtMap =
            states.queries.entries.mapNotNull { (queryId, state) ->
                // determine what segment id the query state corresponds to
                val segmentId = segmentIds[queryId] ?: return@mapNotNull null

                // find the corresponding query state in the previous states
                val lastState = previousStates.queries[queryId]

                var currentState = state.state
                // only delta against the previous state if it belongs to the same segment id
                if (lastState != null && lastState.checksum == segmentId) {
                    // if so, delta just the state
                    currentState = crdtStateOps.delta(currentState, lastState.state)
                }

                // A delta equal to EMPTY means nothing changed, so the query is left out of the
                // JSON entirely.
                if (currentState == CRDTState.EMPTY) {
                    // if the delta is empty, just skip.
                    return@mapNotNull null
                }

                return@mapNotNull queryId to mapOf(segmentId to currentState)
            }.toMap()

        // This map-of-nullable-maps shape is the same one updateExternalState decodes.
        return Json.encodeToString(
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), CRDTStateSerializer).nullable),
            crdtMap,
        )
    }

    override fun getQueryIds(): Set<String> {
        // Matches the ids that init, calculateDelta and updateExternalState keep.
        return segmentIds.keys
    }

    override fun init(
        userState: UserState,
        queryId: String,
        arguments: List<Any>,
    ): QueryResult2 {
        // Stored states for query ids not in segmentIds are dropped here; because the filtered
        // state is also the merge base in execute, they are not in the returned state either.
        val filteredQueries =
            userState.internalQueryStates.filterKeys { queryId ->
                segmentIds.containsKey(queryId)
            }

        val filteredUserState = userState.copy(internalQueryStates = filteredQueries)

        return execute(filteredUserState) { initOperation(worker, filteredUserState, queryId, arguments) }
    }

    override fun process(
        userState: UserState,
        events: List<Any>,
    ): QueryResult2 = execute(userState) { processOperation(worker, userState, events) }

    override fun updateEnvironment(
        userState: UserState,
        environment: PartialEnvironment,
    ): QueryResult2 =
        execute(userState) {
            updateEnvironmentOperation(environment, worker, userState)
        }

    override fun updateExternalState(
        userState: UserState,
        cookieState: String,
    ): Pair<QueryResult2, String> {
        // The literal text null stands for no cookie state. Decoding errors are not caught, so
        // malformed JSON throws out of this method.
        val rawCookieState =
            if (cookieState == "null") {
                mapOf()
            } else {
                Json.decodeFromString<Map<String, Map<String, CRDTState>?>>(
                    MapSerializer(
                        String.serializer(),
                        MapSerializer(
                            String.serializer(),
                            CRDTStateSerializer,
                        ).nullable,
                    ),
                    cookieState,
                )
            }

        // Example: {q1: {s0: A, s1: B}} with q1 mapped to s1 yields q1 to B; unknown queries, null
        // inner maps and missing segment keys are dropped.
        val kSSPState = rawCookieState.asSequence().mapNotNull { (queryId, cookieState) ->
            val segmentId = segmentIds[queryId] ?: return@mapNotNull null
            val state = cookieState?.get(segmentId) ?: return@mapNotNull null
            queryId to state
        }.toMap()

        val currState = userState.externalStateMap
        val errors = ArrayList<String>()
        // After merge, each query that already had external state is joined with the incoming
        // state; a failed join keeps the current state and records an error instead of throwing.
        val nextState = merge(
            currState,

            kSSPState,
        ).mapValues { (queryId, nextState) ->
            val currentState = currState[queryId]
            if (currentState != null) {
                try {
                    crdtStateOps.join(nextState, currentState)
                } catch (e: Throwable) {
                    errors.add("Failed to join external state. Had $currentState, received $nextState. $e")
                    currentState
                }
            } else {
                nextState
            }
        }

        val result = QueryResult2(
            userState.copy(externalStateMap = nextState),
            errors,
        )
        // The second value is the whole external state encoded with StateSerializer.toJson, not
        // the segment-keyed shape that calculateDelta writes.
        return result to Json.encodeToString(
            MapSerializer(
                String.serializer(),
                JsonElement.serializer()
            ),
            nextState.mapValues { (_, state) -> StateSerializer.toJson(state) }
        )
    }
}
