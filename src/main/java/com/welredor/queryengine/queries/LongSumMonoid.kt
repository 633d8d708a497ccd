/*
 * Adds two numbers as longs, so fractional parts are dropped first.
 */
package com.welredor.queryengine.queries

class LongSumMonoid(override val identity: Any?) : Monoid {
    override fun append(a: Any?, b: Any?): Any = (a as Number).toLong() + (b as Number).toLong()
}
