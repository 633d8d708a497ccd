/*
 * Wraps an aggregate as a session-view query. The monoid starts from a key-less SessionResult that
 * holds the aggregate's identity. The delta uses the same aggregate for lifting and interpreting,
 * and the same getter both to match events and to pick the key read back.
 */
package com.welredor.queryengine.queries

class SessionViewQueryFunction(
  private val queries: Queries,
  private val getter: (QueryEnvironment) -> String,
  private val prop: List<String>,
  private val windowSize: Int
) : (QueryAggregate) -> QueryAggregate {
  override fun invoke(g: QueryAggregate): QueryAggregate =
    SessionViewQuery(
      SessionViewMonoid(Queries.SessionResult(null, g.queryMonoid.identity), g),
      SessionViewDelta(
        queries = queries,
        prop = prop,
        getter = getter,
        aggregate = g,
        windowSize = windowSize,
        queryAggregate = g,
        keyGetter = getter
      ),
      g,
      getter
    )
}
