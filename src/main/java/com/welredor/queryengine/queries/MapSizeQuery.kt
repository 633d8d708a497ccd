/*
 * Uses the number of entries in a map state as the value passed to the transform; an empty map
 * gives 0.
 */
package com.welredor.queryengine.queries

class MapSizeQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val transform: (Number) -> QueryResult
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 {
        value as Map<Any, Any>
        return asQueryResultType(transform(value.size))
    }
}
