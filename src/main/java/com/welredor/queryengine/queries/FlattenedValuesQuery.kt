/*
 * Folds every window value of a windowed result, in map order, with the wrapped aggregate's monoid
 * from its identity. It passes the total to that aggregate's result. Window keys are dropped.
 */
package com.welredor.queryengine.queries

class FlattenedValuesQuery(
  override val queryMonoid: Monoid,
  override val delta: RawStateInterpreter,
  private val aggregate: QueryAggregate
) : QueryAggregate {
  override fun result(k: QueryEnvironment, a: Any?): QueryResult =
    ((a as Queries.WindowedResult).windows.values
    .fold(aggregate.queryMonoid.identity) { acc, x -> aggregate.queryMonoid.append(acc, x) }
    .let { aggregate.result(k, it) })
}
