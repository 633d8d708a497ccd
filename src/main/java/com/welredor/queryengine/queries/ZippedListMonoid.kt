/*
 * Combines two list states position by position, each with its own sub-query's monoid and with the
 * first list's element on the left; the result stops at the shortest of the queries and both
 * lists.
 */
package com.welredor.queryengine.queries

class ZippedListMonoid(
    override val identity: Any?,
    private val queries: List<QueryAggregate>
) : Monoid {
    @Suppress("UNCHECKED_CAST")
    override fun append(a: Any?, b: Any?): Any {
        // Appends element-wise, using each sub-query's own monoid.
        val paired = queries.zip(a as List<Any?>)
        return (b as List<Any?>).zip(paired) { element, (query, v) ->
            query.queryMonoid.append(v, element)
        }
    }
}
