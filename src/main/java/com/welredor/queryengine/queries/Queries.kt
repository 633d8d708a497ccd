/*
 * Builds event queries by pairing a monoid with a delta interpreter. The interpreter's lift turns
 * one event context into a CRDT state, or null when the event's name differs from the segment or
 * the query predicate rejects it. Its interpret turns stored CRDT state back into the monoid's
 * value. Combined queries lift every child on each event and nest the results as groups keyed "a"
 * and "b"; interpret takes those groups apart in the same order. Property values are converted
 * through the property engine cast to RhinoEngine, so any other PropertyEngine implementation
 * fails at the first conversion.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.state.AddOperation
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.FloatNumber
import com.welredor.queryengine.state.GroupPayload
import com.welredor.queryengine.state.IntNumber
import com.welredor.queryengine.state.MaxOperation
import com.welredor.queryengine.state.NoValue
import com.welredor.queryengine.state.Numeric
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.Tuple
import com.welredor.queryengine.state.ValueLeaf
import engine.EventContext
import engine.PropertyEngine
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Every factory here hands itself on as `queries` or calls the private helpers. The predicates
 * object only supplies the default count predicate, predicates.id.
 */
class Queries(val propertyEngine: PropertyEngine, val predicates: Predicates) {
    /**
     * Path of the event property that every lift compares with its segment before it runs any
     * other check.
     */
    private val namePath = listOf("name")
    private val timePath = listOf("time")

    /**
     * Built with n as the floor of (now - windowSize) / bucketWidth and m mapping the bucket index
     * of an event time to its value; the identity in timeWindow uses Long.MIN_VALUE and an empty
     * map.
     */
    data class TimeWindowMonoidState<M>(val n: Long?, val m: Map<Long, M>)
    data class SessionViewQueryState<M>(val uuid: String?, val m: M)

    /**
     * Null is returned directly without reaching the engine; any other value goes to RhinoEngine,
     * and the cast throws ClassCastException if propertyEngine is of another type.
     */
    private fun asString(o: Any?): String? = when(o) {
        null -> null
        else -> (propertyEngine as RhinoEngine).asString(o)
    }

    private fun asNumber(o: Any?): Double? = when(o) {
        null -> null
        else -> (propertyEngine as RhinoEngine).asNumber(o)
    }

    private fun asNumberOrThrow(o: Any?): Double =
            o?.let { (propertyEngine as RhinoEngine).asNumber(it) } ?: throw IllegalArgumentException("value mustn't be null")

    /**
     * Reverses listToCRDTState. For three queries the state {"a": {"a": s0, "b": s1}, "b": s2} is
     * read with s2 at i=2 and s1 and s0 at i=1. Any slot whose state is absent keeps its monoid
     * identity, and an empty query list yields an empty list.
     */
    private fun crdtStateToMonoidState(queries: List<QueryAggregate<out Any?, out Any?>>, crdtState: CRDTState?, env: QueryEnvironment): List<Any?> {
        var state = crdtState
        // Starting every slot at its identity means a child with no stored state still gets a
        // usable value.
        val monoidState: MutableList<Any?> = queries.map { it.queryMonoid.identity }.toMutableList()
        // Each step strips one nesting level from the outside, so the last query is read first.
        for (i in (queries.size - 1) downTo 1) {
            // A null state or one that is not a string group ends the walk, and the slots not yet
            // filled stay at identity.
            val merge = state?.let { it.asStringGroup() } ?: break
            if (merge["b"] != null) monoidState[i] = queries[i].delta.interpret(merge["b"], env)
            // Only the innermost group holds the first query's state directly under "a"; at outer
            // levels "a" is the next group down.
            if (merge["a"] != null && i == 1) monoidState[0] = queries[0].delta.interpret(merge["a"], env)
            state = merge["a"]

        }
        // A single query's state is stored without any nesting, so it is interpreted directly.
        if (queries.size == 1 && state != null) monoidState[0] = queries[0].delta.interpret(state, env)
        return monoidState.toList()
    }

    // Nests the states left to right as {"a": previous, "b": next} groups.
    private fun listToCRDTState(list: List<CRDTState?>): CRDTState? {
        // An empty list throws here. A one-element list returns its state unwrapped, which matches
        // the single-query case in crdtStateToMonoidState.
        var state = list[0]
        for (i in 1 until list.size) {
            val next = list[i]
            // Null children are left out of the map, so [s0, null, s2] becomes {"a": {"a": s0},
            // "b": s2}. When both sides are null the result is an empty group, not null.
            state = CRDTState(buildMap<String, CRDTState> {
                state?.let { put("a", it) }
                next?.let { put("b", it) }
            })
        }
        return state
    }

    /**
     * Returns null only when both sides are null, so an event that matches neither child produces
     * no delta. Otherwise the group holds only the sides that are present.
     */
    private fun makeAndOrQuery(a: CRDTState?, b: CRDTState?): CRDTState? = when {
        a == null && b == null -> null
        else -> {
            CRDTState(buildMap<String, CRDTState> {
                a?.let { put("a", it) }
                b?.let { put("b", it) }
            })
        }
    }

    /**
     * The count is kept as a long sum. Each matching event lifts to an add-1 singleton tuple, and
     * countPredicate is passed on separately as the aggregate's predicate.
     */
    fun countWhere(segment: String, queryPredicate: (eventContext: EventContext) -> Boolean, countPredicate:  (eventContext: EventContext) -> Boolean = predicates.id) =
            LongValueQuery(monoid = LongSumMonoid(0L), delta = object: RawStateInterpreter {
                override fun interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                    // A null state or one that is not a singleton tuple reads as 0.
                    return state.let { state?.asSingletonTuple() }?.let { it.number.toLong() } ?: 0L
                }

                override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                    return when {
                        // The name check comes first, so queryPredicate only runs on events of
                        // this segment.
                        asString(eventContext.getProperty(namePath)) != segment -> null
                        !queryPredicate(eventContext) -> null
                        else -> CRDTState.SingletonTupleState(AddOperation(1), 1L)
                    }
                }

            }, predicate = countPredicate)

    /**
     * Works like countWhere, but countLimit goes both to CappedSumMonoid and, as an IntNumber, to
     * each AddOperation. The default limit is 1.
     */
    fun boundedCountWhere(segment: String, queryPredicate: (eventContext: EventContext) -> Boolean, countPredicate:  (eventContext: EventContext) -> Boolean = predicates.id, countLimit: Long = 1L) =
            LongQuery(monoid = CappedSumMonoid(0L, countLimit), delta = object: RawStateInterpreter {
                override fun interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                    return state.let { state?.asSingletonTuple() }?.let { it.number.toLong() } ?: 0L
                }

                override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                    return when {
                        asString(eventContext.getProperty(namePath)) != segment -> null
                        !queryPredicate(eventContext) -> null
                        else -> CRDTState.SingletonTupleState(AddOperation(1, IntNumber(countLimit)), 1L)
                    }
                }

            }, predicate = countPredicate)


    /**
     * Counts distinct sessions. Each matching event lifts to a CountLimit group holding one entry,
     * its session id mapped to a tuple of 1. The limit is truncated by toInt, so 2.7 becomes 2.
     */
    fun distinctSessionCountQuery(segment: String, queryPredicate: (eventContext: EventContext) -> Boolean, countPredicate:  (eventContext: EventContext) -> Boolean, limit: Number): QueryAggregate<*, *> {
        fun sessionId(eventContext: EventContext) = asString(eventContext.getProperty(listOf("session_id")))

        return MapSizeQuery(monoid = MapMergeMonoid(mapOf<Any, Number>()), delta = object: RawStateInterpreter {
                override fun interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                    state ?: return mapOf<Any, Number>()
                    // A state that is not a count-limited group reads as an empty map, the same as
                    // a null state.
                    val originalMap = state.asCountLimitedGroup()?.group ?: return mapOf<Any, Number>()
                    // Each entry becomes the number in the first element of its tuple payload; a
                    // missing node, a payload that is not a tuple or a non-numeric first value
                    // gives 0.
                    return originalMap.mapValues {
                        (it.value.algebra.value() as StateNode?)?.payload?.let { (it as? Tuple)?.values?.get(0) }?.let { it.value() as Numeric? }?.number ?: 0
                    }
                }

                override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                    val id = sessionId(eventContext)
                    return when {
                        // Events without a session id contribute nothing, whatever their name.
                        id == null -> null
                        // The property goes through asString before it is compared with segment,
                        // as in the other queries.
                        asString(eventContext.getProperty(namePath)) != segment -> null
                        !queryPredicate(eventContext) -> null
                        else -> CRDTState(StateNode(listOf(AddOperation()),
                                GroupPayload(CRDTGroup.CountLimit(limit.toInt(), null,
                                        mapOf(id to CRDTState(Tuple.values(listOf(IntNumber(1L))))))),
                                null))
                    }
                }

            }, predicate = countPredicate)
    }

    /**
     * Keeps the last N results of the inner query through TakeLastMonoid; CountLimitDelta receives
     * both the window and N.
     */
    fun <M> lastN(query: QueryAggregate<M, *>, segment: String, N: Number, window: Number = 1) =
        ListFoldQuery(
            monoid = TakeLastMonoid(emptyList(), N),
            delta = CountLimitDelta(query, this, window, N, query),
            query = query
        )
    /**
     * Reuses the delta that lastN builds with window -1 but folds it with TakeFirstMonoid, so it
     * keeps the first N instead.
     */
    fun <M> firstN(query: QueryAggregate<M, *>, segment: String, N: Number) =
            FoldQuery(TakeFirstMonoid(emptyList(), N), lastN(query, segment, N, -1).delta, query)

    /**
     * Differs from viewQuery only in the id lambda, the property path and the constant passed to
     * SessionViewQuery.
     */
    fun <M> sessionQuery(query: QueryAggregate<M, *>) =
            SessionViewQuery(this, SessionIdLambda, listOf("session_id"), 1800000)(query)


    fun <M> timeWindow(query: QueryAggregate<M, *>, N: Number, bucketSize: Number = 100L): QueryAggregate<*, *> {
        fun bucket(bucketWidth: Double, time: Long) = floor(time / bucketWidth).toLong()

        fun lift(windowSize: Number, bucketWidth: Double, now: Long, time: Long, value: M) =
                TimeWindowMonoidState(floor((now - windowSize.toLong()) / bucketWidth).toLong(),
                        mapOf(floor(time / bucketWidth).toLong() to value))

        // Rounds N / bucketSize up: N=1000 with bucketSize=100 gives 10.0, and N=1050 gives 11.0.
        val roundedBucketSize = ceil(N.toDouble() / bucketSize.toDouble())
        // N and roundedBucketSize are each passed twice to TimeWindowDelta.
        return com.welredor.queryengine.queries.FlattenedValuesQuery(monoid = TimeWindowMonoid(TimeWindowMonoidState<M>(Long.MIN_VALUE, mapOf()), query),
                delta = TimeWindowDelta(query, this, N, roundedBucketSize, N, roundedBucketSize, query),
                query = query)
    }

    fun <M> viewQuery(query: QueryAggregate<M, *>) =
        SessionViewQuery(this, ViewIdLambda, listOf("view_id"), 5*60*1000)(query)

    /**
     * The segment becomes the query id. The delta is UnitDelta and FirstPartyMonoid works over
     * Unit.
     */
    fun firstPartyQuery(segment: String) =
            PropertyQuery(monoid = FirstPartyMonoid(Unit),
                    delta = UnitDelta(0),
                    queries = this,
                    id = segment)


    /**
     * Forwards its arguments unchanged, so second-party and third-party queries are built the same
     * way.
     */
    fun secondPartyQuery(segment: String, id: String, inOrOut: Boolean, usedSegment: String) =
            thirdPartyQuery(segment, id, inOrOut, usedSegment)

    /**
     * The segment is the query id, the id argument becomes uuid and usedSegment becomes usedId.
     * The delta is a NoOpDeltaQuery.
     */
    fun thirdPartyQuery(segment: String, id: String, inOrOut: Boolean, usedSegment: String) =
            ThirdPartyQuery(monoid = UnitAppendMonoid(Unit),
                    delta = NoOpDeltaQuery(0),
                    queries = this,
                    id = segment,
                    uuid = id,
                    inOrOut = inOrOut,
                    usedId = usedSegment)

    private fun activateThirdParty(env: QueryEnvironment, segment: String, id: String, inOrOut: Boolean, usedSegment: String): Boolean {
        val isIn = isInThirdParty(env, segment, id)
        if (inOrOut || isIn) {
            (env as DefaultQueryEnvironment).onThirdPartyActivated(segment, id, usedSegment)
        }
        return isIn
    }

    /**
     * Wraps useableSegmentQuery in a LookalikeScoreQuery with a Unit monoid and an
     * EmptyDeltaQuery. The model id is passed as id.
     */
    fun lookalikeModelQuery(id: String, useableSegmentQuery: (Unit) -> Boolean): QueryAggregate<*, *> {
        // Logistic score of the model weights for the user's segments plus the model's constant term.
        fun score(modelId: String, env: QueryEnvironment): Double {
            val environment = env as DefaultQueryEnvironment
            val userSegments = environment.userSegments
            val models = environment.lookalikeModels
            val model = models[modelId] ?: emptyMap()
            if (userSegments.any { (source, segments) -> segments.any { model[source]?.containsKey(it) == true } }) {
                val sums = userSegments.map { (source, segments) -> segments.sumOf { model[source]?.get(it) ?: 0.0 } }
                var total = model["1p"]?.get("const") ?: 0.0
                for (sum in sums) {
                    total += sum
                }
                return 1.0 / (Math.pow(Math.E, -total) + 1.0)
            }
            return 0.0
        }

        return LookalikeScoreQuery(monoid = UnitMonoid(Unit),
                delta = EmptyDeltaQuery(0),
                query = useableSegmentQuery,
                queries = this,
                id = id)
    }

    /**
     * The inner query is passed twice: once as the query and once inside MakeQueryResultLambda.
     */
    fun <MonoidState> makeQuery(query: QueryAggregate<MonoidState, *>)=
        CompiledQuery(query, MakeQueryResultLambda(query), query)

    /**
     * Keeps b's monoid and delta, so state stored for b is read the same way here; l is only held
     * as the mapping.
     */
    fun <S> mapQuery(l: (Any?) -> Any?, b: QueryAggregate<S, *>) =
            MappedInterpretQuery(monoid = b.queryMonoid,
                    delta = b.delta,
                    query = l,
                    delegate = b)


    /**
     * Uses orList as the combiner, which stops at the first true predicate.
     */
    fun <M> orQueries(b: List<QueryAggregate<*, *>>) =
            andOrQueries<M>(b, { listOfPredicates -> orList(listOfPredicates) })



    /**
     * Uses andList as the combiner, which stops at the first false predicate.
     */
    fun <M> andQueries(b: List<QueryAggregate<*, *>>) =
        andOrQueries<M>(b) {
            listOfProducePredicates -> andList(listOfProducePredicates)
        }


    /**
     * The monoid's identity is the list of the children's identities. Lift calls every child's
     * lift on each event and nests the results with listToCRDTState, and interpret reads them back
     * with crdtStateToMonoidState, so both follow the order of b. An empty b throws when lift
     * runs.
     */
    fun <M> andOrQueries(b: List<QueryAggregate<*, *>>, l: (List<(Unit) -> Boolean>) -> Boolean) =
        ListAndOrQuery(monoid = ZippedListMonoid<Any?, Any?>(b.map { it.queryMonoid.identity }, b),
                delta = object : RawStateInterpreter {
                    override fun lift(eventContext: EventContext, env: QueryEnvironment) =
                            b.map { it.delta.lift(eventContext, env ) }.let(this@Queries::listToCRDTState)

                    override fun interpret(state: CRDTState?, env: QueryEnvironment) =
                            crdtStateToMonoidState(b, state, env)

                },
                query = l, delegate = b
        )

    /**
     * The first query's state is stored under "a" and the second's under "b". Interpret returns
     * the pair of identities when the state is null or not a string group; a side missing from the
     * group is passed to its child's interpret as null.
     */
    fun <M1, M2> orQuery(b: QueryAggregate<M1, *>, c: QueryAggregate<M2, *>) =
            OrQuery(monoid = OrPairMonoid<M1, M2>(Pair(b.queryMonoid.identity, c.queryMonoid.identity), b, c),
                    delta = object : RawStateInterpreter {
                        override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                            val bdelta = b.delta.lift(eventContext, env)
                            val cdelta = c.delta.lift(eventContext, env)
                            return makeAndOrQuery(bdelta, cdelta)

                        }

                        override fun  interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                            return state?.asStringGroup()?.let { group ->
                                Pair(b.delta.interpret(group["a"], env), c.delta.interpret(group["b"], env))
                            } ?: Pair<Any?, Any?>(b.queryMonoid.identity, c.queryMonoid.identity)

                        }

                    },
                    left = b,
                    right = c
            )

    /**
     * Lifts and interprets exactly like orQuery; only the monoid, PairMonoid, and the wrapping
     * AndQuery differ.
     */
    fun <M1, M2> andQuery(b: QueryAggregate<M1, *>, c: QueryAggregate<M2, *>) =
            AndQuery(monoid = PairMonoid<M1, M2>(Pair(b.queryMonoid.identity, c.queryMonoid.identity), b, c),
                    delta = object : RawStateInterpreter {
                        override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                            val bdelta = b.delta.lift(eventContext, env)
                            val cdelta = c.delta.lift(eventContext, env)
                            return makeAndOrQuery(bdelta, cdelta)

                        }

                        override fun  interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                            return state?.asStringGroup()?.let { group ->
                                Pair(b.delta.interpret(group["a"], env), c.delta.interpret(group["b"], env))
                            } ?: Pair<Any?, Any?>(b.queryMonoid.identity, c.queryMonoid.identity)
                        }

                    },
                    left = b,
                    right = c
            )

    /**
     * Same delta layout as orQuery and andQuery; the SumPairMonoid pair is handed to SumQuery
     * together with l as its transform.
     */
    fun <M1, M2> sumQuery(b: QueryAggregate<M1, *>, c: QueryAggregate<M2, *>, l: (Any?) -> Any?) =
            SumQuery(monoid = SumPairMonoid<M1, M2>(Pair(b.queryMonoid.identity, c.queryMonoid.identity), b, c),
                    delta = object : RawStateInterpreter {
                        override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                            val bdelta = b.delta.lift(eventContext, env)
                            val cdelta = c.delta.lift(eventContext, env)
                            return makeAndOrQuery(bdelta, cdelta)

                        }

                        override fun  interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                            return state?.asStringGroup()?.let { group ->
                                Pair(b.delta.interpret(group["a"], env), c.delta.interpret(group["b"], env))
                            } ?: Pair<Any?, Any?>(b.queryMonoid.identity, c.queryMonoid.identity)
                        }

                    },
                    transform = l,
                    left = b,
                    right = c
            )


    /**
     * Keeps positive and negative amounts in two tuple slots. Interpret returns first minus
     * second, so a stored pair (5.0, 3.0) gives 2.0.
     */
    fun sumWhere(segment: String, queryPredicate: (eventContext: EventContext) -> Boolean, sumBy: List<String>, countPredicate:  (eventContext: EventContext) -> Boolean = predicates.id) =
            NumberValueQuery(monoid = DoubleSumMonoid(0.0), delta = object: RawStateInterpreter {
                override fun interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                    // The cast to a pair of Numeric is unchecked. A null state or one that is not
                    // a pair gives 0.0.
                    return state?.asPair()?.let { it as Pair<Numeric, Numeric> }?.let { it.first.number.toDouble() - it.second.number.toDouble() } ?: 0.0
                }

                override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                    return when {
                        asString(eventContext.getProperty(namePath)) != segment -> null
                        !queryPredicate(eventContext) -> null
                        else -> {
                            // A missing sumBy property, or one the engine cannot convert, leaves v
                            // null and the event contributes nothing.
                            val v = eventContext.getProperty(sumBy)?.let { asNumber(it)?.toDouble() }
                            // Negative amounts go into the second slot so that the sum is first minus second.
                            when {
                                v == null -> null
                                // -v stores the magnitude in the second slot; zero and positive
                                // values take the first slot.
                                v<0.0-> CRDTState(listOf(AddOperation(2)), Tuple(listOf(NoValue.INSTANCE, ValueLeaf(FloatNumber(-v)))), null)
                                else -> CRDTState(listOf(AddOperation(2)), Tuple(listOf(ValueLeaf(FloatNumber(v)))), null)
                            }
                        }
                    }
                }

            }, predicate = countPredicate)
    /**
     * Identity and empty-state value are both negative infinity, so an absent or non-singleton
     * state never raises the maximum.
     */
    fun maxWhere(segment: String, queryPredicate: (eventContext: EventContext) -> Boolean, maxBy: List<String>, countPredicate:  (eventContext: EventContext) -> Boolean = predicates.id) =
            NumberQuery(monoid = MaxMonoid(Double.NEGATIVE_INFINITY), delta = object: RawStateInterpreter {
                override fun interpret(state: CRDTState?, env: QueryEnvironment): Any? {
                    return state?.asSingletonTuple()?.let { it.number.toDouble() } ?: Double.NEGATIVE_INFINITY
                }

                override fun lift(eventContext: EventContext, env: QueryEnvironment): CRDTState? {
                    return when {
                        asString(eventContext.getProperty(namePath)) != segment -> null
                        !queryPredicate(eventContext) -> null
                        else -> {
                            // A missing maxBy property or one that cannot be converted gives no
                            // delta, even when the name and predicate match.
                            eventContext.getProperty(maxBy)?.let { asNumber(it)?.toDouble() }?.let { CRDTState.SingletonTupleStateWithDouble(MaxOperation(1), it) }
                        }
                    }
                }

            }, predicate = countPredicate)

    /**
     * Returns false at the first false predicate; an empty list gives true.
     */
    private fun andList(list: List<(Unit) -> Boolean>) = shortCircuit(list, false)

    /**
     * Returns true at the first true predicate; an empty list gives false.
     */
    private fun orList(list: List<(Unit) -> Boolean>) = shortCircuit(list, true)

    // Stops at the first predicate that yields lastBool; yields its negation when none does.
    private fun shortCircuit(list: List<(Unit) -> Boolean>, lastBool: Boolean): Boolean {
        // Predicates after the deciding one are never invoked, so their side effects do not
        // happen.
        for (predicate in list) {
            if (predicate(Unit) == lastBool) {
                return lastBool
            }
        }
        return !lastBool
    }

    private fun isInThirdParty(environment: QueryEnvironment, segment: String, id: String) =
            (environment as DefaultQueryEnvironment).segments[segment]?.let { it[id] } ?: false
}
