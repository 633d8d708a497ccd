/*
 * Appends pair states element by element, so (1, 2) and (3, 4) under two sum monoids give (4, 6).
 */
package com.welredor.queryengine.queries

class SecondPairMonoid(
    override val identity: Any?,
    private val firstQuery: QueryAggregate,
    private val secondQuery: QueryAggregate
) : Monoid {
    @Suppress("UNCHECKED_CAST")
    override fun append(a: Any?, b: Any?): Any = (a as Pair<Any?, Any?>).let { (first, second) ->
        val (firstA, secondA) = b as Pair<Any?, Any?>
        firstQuery.queryMonoid.append(first, firstA) to secondQuery.queryMonoid.append(second, secondA)
    }
}
