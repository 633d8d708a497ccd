/*
 * Reads a sub-query's result as a Boolean, passes it through the transform, and converts the
 * outcome to the result type.
 */
package com.welredor.queryengine.queries

class BooleanQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Boolean) -> QueryResult,
    private val query: QueryAggregate
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 =
        asQueryResultType(transform(query.result(environment, value).asBoolean()))
}
