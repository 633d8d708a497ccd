/*
 * Wraps one sub-query and its state so that it is evaluated, as a Boolean, only when invoked.
 */
package com.welredor.queryengine.queries

class AndOrResultLambda(
    private val query: QueryAggregate,
    private val environment: QueryEnvironment,
    private val value: Any?
) : (Unit) -> Boolean {
    override fun invoke(ignored: Unit): Boolean = query.result(environment, value).asBoolean()
}
