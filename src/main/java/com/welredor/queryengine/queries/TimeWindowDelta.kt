/*
 * Lifts events into time windows and reads back only the windows that are still current. lift
 * passes count and period to the queries object's window lift. It stores the returned start as the
 * group key and the windows as IntNumber-keyed entries. interpret uses offset and bucketSize to
 * drop old buckets. It then interprets each remaining bucket with the second aggregate.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.IntNumber
import com.welredor.queryengine.state.NumberGroup
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.Windowed
import event.EventContext
import kotlin.math.floor

class TimeWindowDelta(
  private val liftAggregate: QueryAggregate,
  private val queries: Queries,
  private val count: Number,
  private val period: Double,
  private val offset: Number,
  private val bucketSize: Double,
  private val interpretAggregate: QueryAggregate
) : RawStateInterpreter {
  /**
   * A null environment counts as time 0. For example, now 1000, offset 100 and bucketSize 60 give
   * a first bucket of floor(15.0) = 15, so only buckets 15 and later remain.
   */
  override fun interpret(state: CRDTState?, k: QueryEnvironment?): Any? =
    state?.asWindowedGroup()
      .let { windowed ->
        val currentTime =
          if (k == null) 0L else (k as DefaultQueryEnvironment).currentTime()

        // Buckets before this one are outside the window
        val firstBucket = floor(
          (currentTime - offset.toLong()).toDouble() / bucketSize
        ).toLong()

        // A null or non-windowed state gives a null start and an empty map.
        Queries.WindowedResult(
          windowed?.key?.value,
          (windowed?.group ?: mapOf())
            .filterKeys { t -> t.value >= firstBucket }
            .map { (t, s) ->
              mapOf(
                t.value to interpretAggregate.delta.interpret(s, k)
              )
            }
            .fold(mapOf<Long, Any?>()) { acc, n -> acc + n }
        )
      }

  override fun lift(event: EventContext, k: QueryEnvironment?): CRDTState? =
    liftAggregate.delta.lift(event, k)?.let { state ->
      val eventTime = queries.asNumberOrThrow(event.getProperty(queries.timeProperty)).toLong()

      // lift requires a DefaultQueryEnvironment, so a null or other environment throws here.
      val currentTime = (k as DefaultQueryEnvironment).currentTime()
      val lifted = queries.timeWindowLift(
        count,
        period,
        currentTime,
        eventTime,
        state
      )

      // If two windows share a key, toMap keeps the last one. Commands move from each window to
      // the outer node.
      NumberGroup(
        Windowed(
          key = lifted.start?.let { IntNumber(it.toLong()) },
          group = lifted.windows.map { (x, t) -> IntNumber(x.toLong()) to t.withPrimitiveCommands(null) }.toMap()
        )
      )
        .let { CRDTState(StateNode(state.node.value()?.commands, it)) }
    }
}
