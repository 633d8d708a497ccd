/*
 * Truncates a numeric state to a long, such as 2.7 to 2, and returns the transformed value as a
 * result.
 */
package com.welredor.queryengine.queries

class LongQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Long) -> QueryResult
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 = asQueryResultType(
        transform((value as Number).toLong())
    )
}
