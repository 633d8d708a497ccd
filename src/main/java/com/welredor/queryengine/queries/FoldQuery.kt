/*
 * Collapses a list state with the sub-query's monoid, starting from its identity, and evaluates
 * the sub-query on the total; an empty list evaluates the identity.
 */
package com.welredor.queryengine.queries

class FoldQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val query: QueryAggregate
) : QueryAggregate {
    @Suppress("UNCHECKED_CAST")
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 =
        (value as List<Any?>).fold(query.queryMonoid.identity) { a, v -> query.queryMonoid.append(a, v) }
            .let { query.result(environment, it) }
}
