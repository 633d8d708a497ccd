/*
 * Adds two numbers as longs, never returning more than the cap.
 */
package com.welredor.queryengine.queries

class CappedSumMonoid(
    override val identity: Any?,
    private val cap: Long
) : Monoid {
    override fun append(a: Any?, b: Any?): Any = minOf((a as Number).toLong() + (b as Number).toLong(), cap)
}
