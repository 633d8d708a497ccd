/*
 * Merges two session results, and the result takes b's key. a's total carries forward only when a
 * has a key equal to b's. Otherwise it restarts from the identity, so (v1, x) then (v2, y) gives
 * (v2, identity+y).
 */
package com.welredor.queryengine.queries

class SessionViewMonoid(
  override val identity: Any?,
  private val queryAggregate: QueryAggregate
) : Monoid {
  override fun append(_a: Any?, _b: Any?): Any? {
    // Both arguments must be SessionResult, otherwise the casts throw.
    val a = _a as Queries.SessionResult
    val b = _b as Queries.SessionResult
    val g = queryAggregate
    val res: Any? =
      g.queryMonoid.append(
        when {
          a.key == null -> g.queryMonoid.identity
          a.key == b.key -> a.result
          else -> g.queryMonoid.identity
        },
        b.result
      )
    return Queries.SessionResult(b.key, res)
  }
}
