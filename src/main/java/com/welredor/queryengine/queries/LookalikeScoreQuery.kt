/*
 * Ignores the folded value and asks for the configured model's score in the current environment,
 * mapping it through toResult before converting it to a query result.
 */
package com.welredor.queryengine.queries

class LookalikeScoreQuery(
  override val queryMonoid: Monoid,
  override val delta: RawStateInterpreter,
  private val toResult: (Double?) -> Any?,
  private val queries: Queries,
  private val modelId: String
) : QueryAggregate {
  override fun result(k: QueryEnvironment, a: Any?): QueryResult =
    queries.lookalikeModelQueryScore(modelId, k).let { asQueryResultType(toResult(it)) }
}
