/*
 * Keeps the most recent lifted states in a count-limited group keyed by scaled event time. lift
 * wraps the inner aggregate's state as a single keyed entry in that group. interpret reads the
 * group back with the highest key first, interpreting each entry with a second aggregate. The
 * node's commands are moved to the outer node on lift and put back onto each entry on interpret.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.IntNumber
import com.welredor.queryengine.state.NumberGroup
import com.welredor.queryengine.state.StateNode
import event.EventContext

class CountLimitDelta(
  private val liftAggregate: QueryAggregate,
  private val queries: Queries,
  private val multiplier: Number,
  private val count: Number,
  private val interpretAggregate: QueryAggregate
) : RawStateInterpreter {
  /**
   * A null state, or one that is not a count-limited group, gives an empty list. Otherwise each
   * entry is interpreted after the outer node's commands are reattached to it.
   */
  override fun interpret(state: CRDTState?, k: QueryEnvironment?): Any =
    state?.asCountLimitedGroup()?.group
      ?.let { group ->
        group.keys.sortedDescending().map { key ->
          interpretAggregate.delta.interpret(group[key]?.withPrimitiveCommands(state.node.value()?.commands), k)
        }
      }
      ?: listOf<Any>()

  /**
   * The key is the time property times multiplier.toInt(), so time 1000 with multiplier 2 gives
   * key 2000. The key is computed before the null check on the lifted state, so the time is read
   * even when nothing is returned.
   */
  override fun lift(event: EventContext, k: QueryEnvironment?): CRDTState? =
    liftAggregate.delta.lift(event, k).let { state ->
      val key =
        queries.asNumberOrThrow(event.getProperty(queries.timeProperty)).toLong() *
          multiplier.toInt()

      // A null inner lift yields null. Otherwise the one-entry map is limited to count entries,
      // and its commands sit on the wrapping node instead of the entry.
      state?.let {
        NumberGroup(
          CRDTGroup.CountLimit(
            count.toInt(),
            null,
            mapOf(IntNumber(key) to state.withPrimitiveCommands(null))
          )
        ).let { CRDTState(StateNode(state.node.value()?.commands, it)) }
      }
    }
}
