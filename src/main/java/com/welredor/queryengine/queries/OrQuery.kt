/*
 * Evaluates two sub-queries, each on its half of a pair state, and merges their results with or.
 * Both sides are evaluated before or is called.
 */
package com.welredor.queryengine.queries

class OrQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val left: QueryAggregate,
    private val right: QueryAggregate
) : QueryAggregate {
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 {
        value as Pair<Any?, Any?>
        return or(left.result(environment, value.first), right.result(environment, value.second))
    }
}
