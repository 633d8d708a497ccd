/*
 * Pairs each sub-query with the matching element of a list state and hands these deferred
 * evaluations to a combiner, whose Boolean or null answer becomes the result.
 */
package com.welredor.queryengine.queries

class ListAndOrQuery(
    override val queryMonoid: Monoid,
    override val delta: RawStateInterpreter,
    private val combine: (List<(Unit) -> Boolean>) -> Boolean?,
    private val queries: List<QueryAggregate>
) : QueryAggregate {
    @Suppress("UNCHECKED_CAST")
    override fun result(environment: QueryEnvironment, value: Any?): QueryResult3 {
        // Each sub-query is paired with its own state and evaluated lazily by the combiner.
        val created = mutableListOf<AndOrResultLambda>()
        val itLeft = queries.iterator()
        val itRight = (value as List<Any?>).iterator()

        // Stops at the shorter of the queries and the state list, so extra elements on either side
        // are ignored.
        while (itLeft.hasNext() && itRight.hasNext()) {
            created += AndOrResultLambda(itLeft.next(), environment, itRight.next())
        }

        return asQueryResultType(combine(created))
    }
}
