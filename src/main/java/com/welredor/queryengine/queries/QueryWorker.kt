/*
 * Runs subscribed queries against events, environment changes or external state, and returns their
 * new states along with the error messages collected on the way. Every public entry point first
 * sets up the shared, mutable QueryEnvironment and then goes through processForStrategy. That
 * method picks the query ids for a strategy, updates segment maps when an internal segment entry
 * or exit event arrives, and calls interpretQuery for each id. interpretQuery appends the query's
 * lifted state to its stored CRDT state before interpreting it. Because the environment is changed
 * in place, later calls that use the same environment see the changes made by earlier ones.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.state.CRDTAlgebra
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateMerger
import engine.PropertyEngine
import engine.QueryContext

/**
 * Query Worker executes update operations against a group of Queries.
 *
 * It has the capability to:
 *   - Bootstrap state
 *   - Process events
 *   - Update environment
 *   - Update state with external state values
 */
class QueryWorker(
        val queries: Map<String, StateInterpreter>,
        val checksums: Map<String, String>,
        val queryIdsByEventName: Map<String, List<String>>,
        val numberConverter: PropertyEngine,
        val stateAppender: CRDTAlgebra
) {
    /**
     * Per-query states plus the failure messages of queries whose state was left unchanged.
     */
    data class Result(
            val queries: Map<String, QueryState>,
            val errors: List<String>
    ) {
        companion object {
            internal fun create(queries: Map<String, QueryState>, errors: List<String> = emptyList()) = Result(queries, errors)
        }
    }

    /**
     * Shared context passed when a change is driven by environment or external-state updates
     * rather than by a real event.
     */
    val emptyEvent = EmptyQueryContext()

    private fun interpretQuery(context: QueryContext, environment: QueryEnvironment, externalStates: Map<String, CRDTState>, queryId: String, state: QueryState): QueryState {

        val query = queries[queryId]

        if (query == null) {
            throw IllegalStateException("No query found with id: $queryId")
        } else {
            // A query that lifts nothing from this context contributes an empty CRDT state to the
            // append.
            val appenderState = query.lift(context, environment) ?: CRDTState.empty
            val updatedAppOwnerState = (stateAppender as CRDTStateMerger).append(state.state, appenderState)

            val externalState = externalStates[queryId]

            // External state is merged in only for this interpretation, so the stored state below
            // stays updatedAppOwnerState and excludes the external values.
            val fullState = if (externalState != null) {
                (stateAppender as CRDTStateMerger).append(updatedAppOwnerState, externalState)
            } else {
                updatedAppOwnerState
            }

            val result = query.interpret(fullState, environment)
            val newState = QueryState(state.checksum, updatedAppOwnerState, result, state.activations)

            return newState
        }
    }

    /**
     * Combines current and incoming segment maps in updateEnvironment.
     */
    private val mapMerger = MapMergeMonoid()

    /**
     * Decides which query ids processForStrategy runs.
     */
    enum class QueryProcessStrategy {
        Event,
        Bootstrap,
        UpdateExternalState,
        UpdateEnvironment
    }

    private fun processForStrategy(
            states: Map<String, QueryState>,
            externalStates: Map<String, CRDTState>,
            environment: QueryEnvironment,
            context: QueryContext,
            strategy: QueryProcessStrategy): Result {
        val errors = mutableListOf<String>()

        val queryIds: List<String> = when (strategy) {
            QueryProcessStrategy.Event -> queryIdsByEventName[context.name] ?: emptyList()

            QueryProcessStrategy.Bootstrap -> {
                // Only queries present in states are replayed; bootstrap passes just the
                // re-bootstrapped ones, so queries that were already up to date skip the replay.
                val namedQueries = queryIdsByEventName[context.name] ?: emptyList()
                namedQueries.filter { states.containsKey(it) }
            }

            // External states whose id has no checksum are ignored.
            QueryProcessStrategy.UpdateExternalState -> externalStates.keys.filter { checksums.containsKey(it) }.toList()

            QueryProcessStrategy.UpdateEnvironment -> {
                (queryIdsByEventName["!UpdateLookalikeModels"] ?: emptyList()) +
                        (queryIdsByEventName["!UpdateSecondPartyData"] ?: emptyList()) +
                        (queryIdsByEventName["!UpdateThirdPartyData"] ?: emptyList())
            }
        }

        // intercept internal segment entry/exit events
        val segmentNumber = if (context.name == "SegmentEntry" || context.name == "SegmentExit") {
            // The segment_number property is converted to a number and truncated to Int; if it is
            // missing or not numeric, the event changes no segments.
            context.getProperty_(listOf("segment_number"))?.let { dynamic ->
                (numberConverter as RhinoEngine).asNumber(dynamic)?.let {
                    it.toInt()
                }
            }
        } else {
            null
        }

        // Update the environment's constructed segment maps if there was an internal segment entry or exit event.
        if (segmentNumber != null) {
            val previousSegments = environment.segments
            val newSegments = previousSegments.toMutableMap()

            var newWelredorSegments = previousSegments["1p"].orEmpty()
                    .toMutableMap()
            // For example, SegmentEntry with segment_number 7 sets segments["1p"]["7"] = true,
            // SegmentExit sets it to false, and segmentsArray is rebuilt to match.
            newWelredorSegments[segmentNumber.toString()] = context.name == "SegmentEntry"
            newSegments["1p"] = newWelredorSegments

            environment.segments = newSegments
            environment.segmentsArray = segmentMapToArray(newSegments)
        }

        // Queries with no stored state start from an empty state with a false result; if such an
        // id also has no checksum, the exception is thrown outside the try and ends the whole
        // call.
        val queries = queryIds.associate { queryId ->
            val queryState = states[queryId] ?: QueryState(
                    checksum = checksums[queryId] ?: throw IllegalStateException("No checksum found for id: $queryId"),
                    state = CRDTState.empty,
                    result = QueryResult(false),
                    activations = emptyMap()
            )

            try {
                val newQueryState= interpretQuery(context, environment, externalStates, queryId, queryState)
                queryId to newQueryState
            } catch (ex: Throwable) {
                errors += "Failed to interpret query $queryId, Got $ex"
                queryId to queryState
            }
        }

        return Result.create(merge(states, queries), errors)
    }

    fun bootstrap(
            states: Map<String, QueryState>,
            externalStates: Map<String, CRDTState>,
            environment: QueryEnvironment,
            partialEnvironment: PartialEnvironment,
            contexts: List<QueryContext>
    ): Result {
        // Every field is overwritten, so a null sessionId or viewId clears the current value and
        // missing segments or models become empty.
        environment.currentSession = partialEnvironment.sessionId
        environment.currentView = partialEnvironment.viewId
        environment.segmentsArray = segmentMapToArray(partialEnvironment.segments ?: emptyMap())
        environment.lookalikeModels = partialEnvironment.lookalikeModels ?: emptyMap()

        // This is a no-op
        environment.setSegmentActivation = { _, _, _ -> }

        // Each query listed in checksums is rebuilt from an empty state unless its stored checksum
        // already matches; ids missing from queries are dropped.
        val bootstrappedQueries = checksums.mapNotNull { (queryId, checksum) ->
            val queryState = states[queryId]
            val result = if (queryState?.checksum == checksum) {
                null
            } else {
                queries[queryId]?.let { query ->
                    val appenderState = CRDTState.empty
                    val result = query.interpret(appenderState, environment)

                    queryId to QueryState(checksum, appenderState, result, emptyMap())
                }
            }

            result
        }
                .toMap()

        // With no contexts, the rebuilt states are returned without replaying any events.
        if (contexts.isEmpty()) {
            return Result.create(merge(states, bootstrappedQueries))
        } else if (bootstrappedQueries.isNotEmpty()) {
            // The contexts are replayed only over the rebuilt queries, using the Bootstrap
            // strategy.
            return processMany(bootstrappedQueries, externalStates, environment, contexts, QueryProcessStrategy.Bootstrap)
                    .let { (queries, errors) ->
                        Result(merge(states, queries), errors)
                    }
        } else {
            // Nothing was rebuilt, so the input states are returned unchanged and the contexts are
            // not replayed.
            return Result.create(states)
        }
    }

    fun processMany(
            states: Map<String, QueryState>,
            externalStates: Map<String, CRDTState>,
            environment: QueryEnvironment,
            contexts: List<QueryContext>,
            strategy: QueryProcessStrategy = QueryProcessStrategy.Event): Result {
        // Results accumulate here, so with an empty contexts list the returned Result holds no
        // states.
        val allQueries = mutableMapOf<String, QueryState>()
        val allErrors = mutableListOf<String>()

        // Each context runs against the input states combined with what earlier contexts produced,
        // so the order of contexts matters.
        contexts.forEach { context ->
            val (queries, errors) = processForStrategy(merge(states, allQueries), externalStates, environment, context, strategy)
            allQueries.putAll(queries)
            allErrors.addAll(errors)
        }

        return Result(allQueries, allErrors)
    }

    fun updateEnvironment(
            states: Map<String, QueryState>,
            externalStates: Map<String, CRDTState>,
            environment: QueryEnvironment,
            partialEnvironment: PartialEnvironment,
            setSegmentActivation: (String, String, String) -> Unit): Result {

        val newSegmentValues = partialEnvironment.segments
        val currentSegments = environment.segments
        // If no new segments arrive, or if the merge returns null, the current segment map is
        // kept.
        val updatedSegments = if (newSegmentValues != null) {
            mapMerger.append(currentSegments, newSegmentValues) ?: currentSegments
        } else {
            currentSegments
        }

        partialEnvironment.viewId?.let {
            environment.currentView = it
        }
        partialEnvironment.sessionId?.let {
            environment.currentSession = it
        }
        partialEnvironment.lookalikeModels?.let {
            environment.lookalikeModels = it
        }

        environment.segments = updatedSegments
        // segmentsArray is rebuilt only when new segments were supplied.
        if (partialEnvironment.segments != null) {
            environment.segmentsArray = segmentMapToArray(updatedSegments)
        }

        // The callback is installed before processing so that the queries interpreted below can
        // call it.
        environment.setSegmentActivation = setSegmentActivation

        return processForStrategy(states, externalStates, environment, emptyEvent, QueryProcessStrategy.UpdateEnvironment)
    }

    fun updateExternalState(
            states: Map<String, QueryState>,
            externalStates: Map<String, CRDTState>,
            environment: QueryEnvironment): Result {

        return processForStrategy(states, externalStates, environment, emptyEvent, QueryProcessStrategy.UpdateExternalState)
    }

    companion object {
        /**
         * Keeps only the keys set to true in each inner map, so {"1p": {"3": true, "5": false}}
         * becomes {"1p": ["3"]}.
         */
        fun segmentMapToArray(map: Map<String, Map<String, Boolean>>): Map<String, List<String>> {
            return map.mapValues { it.value.asSequence().filter { it.value }.map { it.key }.toList() }
        }
    }
}
