/*
 * Evaluates two sub-queries on the halves of a pair state, adds their results, and passes the sum
 * to the transform before converting it to the result type.
 */
package com.welredor.queryengine.queries

class SumQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Number) -> QueryResult,
    private val left: QueryAggregate,
    private val right: QueryAggregate
) : QueryAggregate {
    @Suppress("UNCHECKED_CAST")
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 = asQueryResultType(transform(
            (value as Pair<Any?, Any?>).let { (a, b) ->
                left.result(environment, a) + right.result(environment, b)
            }
        ))
}
