/*
 * Merges two windowed results by dropping windows older than the later known start. It combines,
 * key by key, the windows that remain.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

class TimeWindowMonoid(
  override val identity: Any?,
  private val aggregate: QueryAggregate
) : Monoid {
  override fun append(_a: Any?, _b: Any?): Any? {
    // The first argument is bound to b and the second to a. Values are still appended
    // first-argument then second.
    val b = _a as Queries.WindowedResult
    val a = _b as Queries.WindowedResult

    // If both starts are null, the bound is Long.MIN_VALUE and every window stays. If only one
    // start is set, that start is the bound.
    val firstPossibleStart =
      when {
        a.start == null && b.start == null -> Long.MIN_VALUE
        a.start == null && b.start != null -> b.start.toLong()
        a.start != null && b.start == null -> a.start.toLong()
        a.start != null && b.start != null -> max(a.start.toLong(), b.start.toLong())
        else ->  Long.MIN_VALUE
      }

    // A key missing on one side counts as the identity there. Starts 10 and 12 with windows {10:x,
    // 12:y} and {12:z} give start 12 and {12: y+z}.
    return (
      b.windows.filterKeys { it.toLong() >= firstPossibleStart }.keys +
        a.windows.filterKeys { it.toLong() >= firstPossibleStart }.keys
      )
      .associate {
        val x = it.toLong()
        x to aggregate.queryMonoid.append(
          b.windows[x] ?: aggregate.queryMonoid.identity,
          a.windows[x] ?: aggregate.queryMonoid.identity
        )
      }
      .filterValues { it != aggregate.queryMonoid.identity }
      .let {
        Queries.WindowedResult(firstPossibleStart, it)
      }
  }
}
