/*
 * Casts the state to Number, passes its long value to the transform, and converts the outcome to
 * the result type.
 */
package com.welredor.queryengine.queries

class LongValueQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Long) -> QueryResult
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 {
        value as Number
        return asQueryResultType(transform(value.toLong()))
    }
}
