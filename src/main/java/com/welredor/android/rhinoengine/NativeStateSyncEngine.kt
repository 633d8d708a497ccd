/*
 * Runs a query processor over a user's events and environment data and publishes the resulting
 * query states as a stream. `create` parses a project definition into a `QueryManagerImpl`.
 * `start` or `updateUser` then builds a `UserState` and calls `startEngine`, which replays the
 * cached events and applies cohort and lookalike data. Later updates go through `doOperation` and
 * `handleQueryResult`, which replace `userState` and push the new internal state map to
 * subscribers. `create` must come first, and `start` also needs `updateInternalState` beforehand;
 * otherwise they throw `IllegalStateException`. Mutable fields are shared across calls, and most
 * public methods are `@Synchronized` on the instance.
 */
package com.welredor.android.rhinoengine

import android.util.Base64
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.engine.CompanionParserCompanion
import com.welredor.android.engine.IconSpec
import com.welredor.android.engine.WelredorOutOfMemoryException
import com.welredor.android.engine.model.Environment
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.engine.model.cohorts
import com.welredor.queryengine.queries.PartialEnvironment
import com.welredor.queryengine.queries.ProjectDefinition
import com.welredor.queryengine.queries.QueryEnvironment
import com.welredor.queryengine.queries.QueryManagerImpl
import com.welredor.queryengine.queries.QueryProcessor
import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.welredor.queryengine.queries.UserState
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.NoValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import errorreporting.ErrorReporter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * `moshi` is only used while constructing to build the JSON adapters held in fields.
 */
class NativeStateSyncEngine(
    moshi: Moshi,
    private val engineScheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val logger: Logger,
    engineTracker: IconSpec? = null,
) : CompanionParserCompanion {

    private val eventListAdapter: JsonAdapter<List<Event>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java))

    /**
     * Used only by `mergeMigratedStates` to serialize its map of query key to checksum and state.
     */
    private val queryStateMapAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    init {
        // Resolve the adapter for Any (result not kept)
        moshi.adapter(Any::class.java)
    }

    /**
     * Handed to `QueryProcessor.create` as the event handler for every project definition loaded
     * by `create`.
     */
    private val eventHandler = RhinoEngine()

    private val environmentAdapter = moshi.adapter(Environment::class.java)

    // Variables
    private val userIdSubject: BehaviorSubject<Option<String>> = BehaviorSubject.createDefault(None)
    /**
     * Starts as an empty `QueryStates`; `handleQueryResult` pushes each new internal state map,
     * and `startEngine` resets it to empty.
     */
    private val queryStateSubject: BehaviorSubject<QueryStates> =
        BehaviorSubject.createDefault(QueryStates(mapOf()))
    /**
     * Events replayed by `startEngine` and `mergeMigratedStates`; `updateUser` clears it before
     * restarting.
     */
    private var eventsCache: List<Event> = listOf()
    /**
     * Null until `create` runs and again after `close`; each operation that needs it throws
     * `IllegalStateException` while it is null.
     */
    private var queryManager: QueryManagerImpl? = null

    /**
     * A fresh `MessageDigest` per call keeps digest state from being shared between calls.
     */
    private val sha1Function: (ByteArray) -> ByteArray = { i ->
        val md = MessageDigest.getInstance("SHA-1")
        md.update(i)
        md.digest()
    }

    /**
     * `Base64.DEFAULT` inserts line breaks in long output and ends with a newline, so the string
     * is not a single-line token.
     */
    private val encodeBase64Function: (ByteArray) -> String = { i ->
        String(Base64.encode(i, Base64.DEFAULT), StandardCharsets.UTF_8)
    }

    /**
     * The three `last*` fields let `updateData` skip input identical to what was last applied.
     * `startEngine` stores `segments` intersected with the known segment ids, while `updateData`
     * stores them unfiltered.
     */
    private var lastThirdParty: Map<String, List<String>>? = null
    private var lastLookalike: LookalikeData? = null
    private var lastSegments: Set<String>? = null
    /**
     * Set by `updateInternalState` and read only by `start`, which throws if it is still null.
     */
    private var internalState: QueryStates? = null
    /**
     * Last external state decoded by `updateExternalState`; `mergeMigratedStates` builds its
     * temporary user from it.
     */
    private var externalStateMap: Map<String, CRDTState> = mapOf()
    /**
     * Replaced by the user state of every `QueryResult` handled, so each operation builds on the
     * previous one.
     */
    private var userState: UserState? = null

    @Synchronized
    override fun create(
        script: String,
    ) {
        // Malformed JSON makes kotlinx serialization throw here, leaving any previous query
        // manager in place.
        val definition = Json.decodeFromString<ProjectDefinition>(script)
        val queryProcessor = QueryProcessor.create(definition, eventHandler, sha1Function, encodeBase64Function)
        // Throws `ClassCastException` if `QueryProcessor.create` returns a different
        // implementation.
        this.queryManager = queryProcessor as QueryManagerImpl
    }

    @Synchronized
    override fun start(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
        externalStateMap: String,
    ) {
        logger.d { "JAVASCRIPT: updateScript(userId = $userId, sessionId = $sessionId)" }

        // Decoding happens before any field changes, so bad JSON leaves the engine as it was.
        val extState = Json.decodeFromString<Map<String, CRDTState>>(externalStateMap)

        val queryManager = this.queryManager ?: throw IllegalStateException("Engine not initialized")
        // The clock lambda reads the current time in milliseconds each time the environment asks
        // for it.
        this.userState = UserState.create(internalState ?: throw IllegalStateException("Internal state is null"),
            extState, QueryEnvironment.default { System.currentTimeMillis() })

        startEngine(
            queryManager,
            userId,
            sessionId,
            thirdParty,
            segments,
            lookalike,
        )
        logger.d { "JAVASCRIPT: updateScript(${sessionId}) end" }
    }

    @Synchronized
    override fun mergeMigratedStates(): Pair<QueryStates, String> {
        val queryManager = this.queryManager ?: throw IllegalStateException("Engine not initialized")

        // Starts from an empty internal state with the saved external map and replays the cached
        // events.
        val user = UserState.create(QueryStates(mapOf()), externalStateMap, QueryEnvironment.default { System.currentTimeMillis() })
        val result = queryManager.process(
            user,
            eventsCache
        )
        // Keeps every query's other fields but resets its state to `NoValue`.
        val merged = result.userState.internalStateMap.queries.map {
            it.key to it.value.copy(state = CRDTState(NoValue.INSTANCE))
        }.toMap()

        // For example, query "q1" with checksum "abc" and state S becomes {"q1": {"abc": S}},
        // which is serialized as the second element of the returned pair.
        val prev = result.userState.internalStateMap.queries.map { it.key to mapOf(it.value.checksum to it.value.state) }.toMap()

        handleQueryResult("process", result)

        return QueryStates(merged) to queryStateMapAdapter.toJson(prev)
    }

    @Synchronized
    override fun migrateDirect(
        legacyState: QueryStates,
    ) {
    }

    @Synchronized
    override fun migrateViaCache(
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) {
    }

    /**
     * Some data has changed, update the stored values and re-process errything
     */
    @Synchronized
    override fun updateUser(
        userId: String,
        sessionId: String,
        externalQueryState: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) {
        logger.d { "JAVASCRIPT: updateUser(userId = $userId, sessionId = $sessionId, segments = $segments)" }

        // Clears cached events and internal state and builds an empty user state, so only the new
        // external state and init survive.
        queryManager?.let {
            setEventsCache(
                emptyList(),
            )

            updateInternalState(QueryStates(mapOf()))
            this.userState = UserState.create(QueryStates(mapOf()), mapOf(), QueryEnvironment.default { System.currentTimeMillis() })

            // Applies the external state to the fresh user state before init; its result becomes
            // `userState`, which `startEngine` builds on.
            updateExternalState(externalQueryState, false)

            startEngine(
                it,
                userId,
                sessionId,
                thirdParty,
                segments,
                lookalike,
            )
        } ?: throw IllegalStateException("Engine not initialized")

        logger.d { "JAVASCRIPT: updateUser($sessionId) end" }
    }

    @Synchronized
    override fun updateData(
        userId: String,
        thirdParty: Map<String, List<String>>,
        lookalike: LookalikeData,
        segments: Set<String>,
    ) {
        // Ignores calls for another user, and also any call while no user id has been emitted,
        // since None maps to null.
        val currentUserId = userIdSubject.value?.getOrNull()
        if (currentUserId != userId) return

        // Returns when all three inputs equal the last applied values.
        if (thirdParty.equals(lastThirdParty) && lookalike.equals(lastLookalike) && segments.equals(lastSegments)) return
        lastThirdParty = thirdParty
        lastLookalike = lookalike
        lastSegments = segments

        logger.d { "JAVASCRIPT: updateData(userId = $userId, segments = $segments" }

        // `thirdParty` and `segments` become one cohort map, and lookalike models become per-model
        // cohort lists.
        doOperation("updateData") { queryManager, userState ->
            val env = PartialEnvironment(
                segments = buildCohortMap(thirdParty, segments),
                lookalikeModels = mapLookalikeCohorts(lookalike),
            )
            queryManager.updateEnvironment(userState, env)
        }
    }

    @Synchronized
    override fun updateSession(
        userId: String,
        sessionId: String,
    ) {
        val currentUserId = userIdSubject.value?.getOrNull()
        // Same user guard as `updateData`; the session change is applied without checking for an
        // unchanged value.
        if (currentUserId != userId) return

        logger.d { "JAVASCRIPT: updateSession" }

        doOperation("updateSession") { queryManager, userState ->
            val env = PartialEnvironment(
                sessionId = sessionId,
            )
            queryManager.updateEnvironment(userState, env)
        }
    }

    @Synchronized
    override fun processEvents(
        events: List<Event>,
    ) {
        logger.d {
            "JAVASCRIPT: processEvents(${events.size})"
        }

        doOperation("processEvents") { queryManager, userState ->
            queryManager.process(userState, events)
        }
    }

    /**
     * A null query manager ends in `IllegalStateException`; a null user state reports an error and
     * returns "{}" with no state changed. Otherwise the new external state JSON is returned.
     */
    @Synchronized
    override fun updateExternalState(
        externalState: String,
        mergeStates: Boolean,
        userId: String,
        deviceId: String,
    ) = logger.d { "JAVASCRIPT: updateExternalState($externalState)" }
        .let { queryManager }
        ?.let {
            userState?.let { userState ->
                val (queryResult, newState) = it.updateExternalState(userState, externalState)

                handleQueryResult("updateExternalState", queryResult)

                // When `mergeStates` is true, runs `updateEnvironment` with a `PartialEnvironment`
                // built with no arguments on the user state just produced.
                if (mergeStates) {
                    doOperation("updateEnvironment (externalState)") { inner, user ->
                        val env = PartialEnvironment()
                        inner.updateEnvironment(user, env)
                    }
                }

                // `newState` is JSON for a map of `CRDTState`; a decoding failure throws after
                // `userState` has already been updated.
                externalStateMap = Json.decodeFromString(newState)

                newState
            }
                ?: run {
                    errorReporter.report("QueryManager is null when attempting to updateExternalState", IllegalStateException("QueryManager is not initialised"))
                    "{}"
                }
        }
        ?: throw IllegalStateException("Engine not initialised.")

    @Synchronized
    override fun calculateDelta(
        queryState: QueryStates,
        lastSentState: QueryStates,
    ): String = logger.d { "JAVASCRIPT: calculateDelta($queryState, $lastSentState)" }
        .let {
            // Out-of-memory errors are rethrown as WelredorOutOfMemoryException; a null query
            // manager leads to IllegalStateException instead.
            try {
                queryManager?.calculateDelta(queryState, lastSentState)
            } catch (ex: OutOfMemoryError) {
                throw WelredorOutOfMemoryException(ex)
            }
        }
        ?: throw IllegalStateException("Engine not initialised.")

    @Synchronized
    override fun setEventsCache(cachedEvents: List<Event>) {
        eventsCache = cachedEvents
    }

    @Synchronized
    override fun close() {
        // After this, every operation throws until `create` runs again.
        queryManager = null
    }

    @Synchronized
    override fun updateInternalState(
        internal: QueryStates
    ) {
        internalState = internal
    }

    /**
     * `switchMap` drops the previous user's stream on each id emission. None emits nothing, and
     * Some replays the latest state from the `BehaviorSubject`, paired with that id.
     * `distinctUntilChanged` suppresses repeated equal pairs.
     */
    override val queryStatesObservable: Observable<Pair<String, QueryStates>> = userIdSubject
        .switchMap { maybeUserId ->
            when (maybeUserId) {
                is Some -> queryStateSubject
                    .map { maybeUserId.value to it }
                    .distinctUntilChanged()
                is None -> Observable.empty()
            }
        }

    /**
     * Derives the cohort list from each emitted state with `cohorts()`, keyed by the same user id.
     */
    override fun querySegmentsObservable(): Observable<Pair<String, List<String>>> =
        queryStatesObservable
            .map { (user, state) -> user to state.cohorts() }

    override fun engineScheduler(): Scheduler {
        return engineScheduler
    }

    /**
     * Checks both the manager and `userState` before running the operation, so a failed check
     * changes nothing.
     */
    private fun doOperation(name: String, p: (QueryProcessor, UserState) -> QueryResult) {
        val queryManager = this.queryManager ?: throw IllegalStateException("Query manager is null")
        val userState = this.userState ?: throw IllegalStateException("User state is null")

        val result = p(queryManager, userState)

        logger.d { "Operation: ${name}" }
        logger.d { "result: $result" }
        handleQueryResult(name, result)
    }

    /**
     * `userState` is replaced and the state is emitted even when errors are present; all errors
     * are joined into one report, one per line.
     */
    private fun handleQueryResult(
        name: String,
        queryResult: QueryResult
    ) {
        this.userState = queryResult.userState
        queryResult.errors.forEach { logger.e { "Got error ($name): $it" } }

        if (queryResult.errors.isNotEmpty()) {
            errorReporter.report(queryResult.errors.joinToString("\n"))
        }
        queryStateSubject.onNext(queryResult.userState.internalStateMap)
    }

    /**
     * Example: thirdParty {"dmp": ["a","b"]} with segments {"s1"} gives {"dmp": {"a": true, "b":
     * true}, "1p": {"s1": true}}. A third-party key "1p" is overwritten by the first-party
     * segments.
     */
    private fun buildCohortMap(thirdParty: Map<String, List<String>>, segments: Set<String>): Map<String, Map<String, Boolean>> {
        val dataSegmentCohorts = thirdParty.mapValues { entry -> entry.value.map { it to true }.toMap() }.toMutableMap()
        dataSegmentCohorts["1p"] = segments.map { it to true }.toMap()
        return dataSegmentCohorts
    }

    private fun startEngine(
        queryManager: QueryManagerImpl,
        userId: String,
        sessionId: String,
        thirdParty: Map<String, List<String>>,
        segments: Set<String>,
        lookalike: LookalikeData,
    ) {
        // Emitting None first detaches subscribers from the old user before any state is reset.
        userIdSubject.onNext(None)
        queryStateSubject.onNext(QueryStates(mapOf()))

        // Init runs against whatever `userState` the caller prepared, with the current
        // `eventsCache`.
        doOperation("init") { _, user ->
            queryManager.init(
                userState = user,
                sessionId = sessionId,
                items = eventsCache
            )
        }

        lastThirdParty = thirdParty
        lastLookalike = lookalike
        // Only segments whose ids appear in the manager's `segmentIds` keys are remembered. The
        // environment below still receives every segment.
        val segmentIds = segments.intersect(this.queryManager?.segmentIds?.keys ?: emptySet())
        lastSegments = segmentIds

        doOperation("updateEnvironment (init)") { inner, user ->
            val env = PartialEnvironment(
                segments = buildCohortMap(thirdParty, segments),
                lookalikeModels = mapLookalikeCohorts(lookalike),
            )

            inner.updateEnvironment(user, env)
        }

        // Change the user id last, so anyone listening only gets the "real" state
        userIdSubject.onNext(Some(userId))
    }

    companion object {
        /**
         * Example: a model with id "m1" and cohorts ["c1"] maps to {"m1": {"1p": ["c1"]}}; with
         * duplicate ids, `toMap` keeps the last model.
         */
        private fun mapLookalikeCohorts(data: LookalikeData): Map<String, Map<String, List<String>>> {
            return data.models.map { it.id to mapOf("1p" to it.cohorts) }.toMap()
        }
    }
}
