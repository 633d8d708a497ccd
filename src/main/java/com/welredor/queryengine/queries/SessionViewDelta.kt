/*
 * Keeps state per session for events whose property matches the environment's current key. lift
 * stores the wrapped aggregate's state under the event's time bucket, nested under that key.
 * interpret gathers the entries stored under the current key from every bucket and interprets
 * them. It then folds them with the aggregate's monoid and tags the total with the key.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.FloatNumber
import com.welredor.queryengine.state.NumberGroup
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.UniqueLimit
import event.EventContext
import kotlin.math.floor

class SessionViewDelta(
  private val queries: Queries,
  private val prop: List<String>,
  private val getter: (QueryEnvironment) -> String,
  private val aggregate: QueryAggregate,
  private val windowSize: Int,
  private val queryAggregate: QueryAggregate,
  private val keyGetter: (QueryEnvironment) -> String
) : RawStateInterpreter {
  override fun lift(event: EventContext, k: QueryEnvironment?): CRDTState? {
    // The event property is compared as a string with getter(k). A mismatch returns null, and a
    // null environment throws because of k!!. For bucketing, time 125 with windowSize 60 gives
    // floor(2.083) = 2.0, in double division.
    return event.getProperty(prop)
      .let { queries.stringValue(it) }
      .let { value -> getter(k!!).takeIf { it == value } }
      ?.let { key -> aggregate.delta.lift(event, k)?.let { key to it } }
      ?.let { (key, state) ->
        // The session state is keyed by the event's time bucket of `windowSize`
        NumberGroup(
          UniqueLimit(
            1,
            null,
            mapOf(
              FloatNumber(
                floor(
                  queries.asNumberOrThrow(event.getProperty(queries.timeProperty)).toLong().toDouble() /
                      windowSize
                )
              ) to CRDTState(mapOf(key to state.withPrimitiveCommands(null)))
            )
          )
        ).let { CRDTState(StateNode(state.node.value()?.commands, it)) }
      }
  }

  /**
   * A null environment, or a state that is not a unique-limited group, gives a SessionResult with
   * a null key and the monoid identity.
   */
  override fun interpret(state: CRDTState?, k: QueryEnvironment?): Any? {
    val g = queryAggregate
    val r = k?.let {
      state?.asUniqueLimitedGroup()
        ?.let { UG ->
          val key = keyGetter(k)
          // Buckets without an entry for the key are dropped by filterNotNull. Each remaining
          // entry gets its own node's commands reapplied before it is interpreted.
          UG
            .group
            .values
            .map { it.asUnboundedGroup()?.value?.get(key) }
            .filterNotNull()
            .map {
              g.delta.interpret(
                it.withPrimitiveCommands(it.node.value()?.commands),
                k
              )
            }
            .fold(g.queryMonoid.identity) { agg, x ->
              g.queryMonoid.append(agg, x)
            }.let { Queries.SessionResult(key, it) }
        }
    }
    return r ?: Queries.SessionResult(null, g.queryMonoid.identity)
  }
}
