/*
 * Evaluates a query on a state and wraps its Boolean reading in a fresh QueryResult.
 */
package com.welredor.queryengine.queries

class MakeQueryResultLambda(
    private val query: QueryAggregate
) : (QueryEnvironment, Any?) -> QueryResult {
    override fun invoke(environment: QueryEnvironment, v: Any?): QueryResult = QueryResult(
        query.result(environment, v).asBoolean()
    )
}
