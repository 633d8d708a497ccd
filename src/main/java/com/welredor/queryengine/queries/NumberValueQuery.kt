/*
 * Casts the state to Number, hands it unconverted to the transform, and returns the outcome as a
 * result.
 */
package com.welredor.queryengine.queries

class NumberValueQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Number) -> QueryResult
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 = asQueryResultType(
        transform(value as Number)
    )
}
