/*
 * Passes a numeric state to the transform unchanged and converts the outcome to the result type.
 */
package com.welredor.queryengine.queries

class NumberQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Number) -> QueryResult
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 = asQueryResultType(
        transform(value as Number)
    )
}
