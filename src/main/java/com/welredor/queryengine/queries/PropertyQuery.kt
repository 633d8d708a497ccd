/*
 * Ignores the folded value and returns the named property, looked up with the fixed "1p" argument
 * and converted to a query result.
 */
package com.welredor.queryengine.queries

class PropertyQuery(
  override val queryMonoid: Monoid,
  override val delta: RawStateInterpreter,
  private val queries: Queries,
  private val propertyName: String
) : QueryAggregate {
  override fun result(k: QueryEnvironment, a: Any?): QueryResult =
    asQueryResultType(queries.lookup(k, "1p", propertyName))
}
