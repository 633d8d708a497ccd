/*
 * Adds two numbers as doubles; each argument must be a Number.
 */
package com.welredor.queryengine.queries

class DoubleSumMonoid(override val identity: Any?) : Monoid {
    override fun append(a: Any?, b: Any?): Any {
        return (a as Number).toDouble() + (b as Number).toDouble()
    }
}
