package com.welredor.queryengine.queries

/**
 * Keeps at most count elements from the two lists combined.
 */
class TakeListMonoid(
    override val identity: Any?,
    private val count: Number
) : Monoid {
    @Suppress("UNCHECKED_CAST")
    override fun append(a: Any?, b: Any?): Any {
        b as List<Any?>
        a as List<Any?>
        // Fills the left list from the right one until it holds `count` elements.
        val limit = count.toInt()
        // Example: with count 3, [x] and [y, z, w] give [x, y, z]. If a is already full, a is
        // returned unchanged.
        return if (limit > a.size) a + b.take(limit - a.size) else a
    }
}
