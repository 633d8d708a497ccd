/*
 * Folds a list left to right with the wrapped aggregate's monoid, starting from its identity, and
 * lets that aggregate build the result. An empty list yields the identity's result.
 */
package com.welredor.queryengine.queries

class ListFoldQuery(
  override val queryMonoid: Monoid,
  override val delta: RawStateInterpreter,
  private val aggregate: QueryAggregate
) : QueryAggregate {
  override fun result(k: QueryEnvironment, a: Any?): QueryResult =
    ((a as List<*>)
      .fold(aggregate.queryMonoid.identity) { acc, x -> aggregate.queryMonoid.append(acc, x) }
      .let { aggregate.result(k, it) })
}
