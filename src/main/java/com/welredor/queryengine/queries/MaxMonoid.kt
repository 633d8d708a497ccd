/*
 * Keeps the larger of two numbers, always returned as a double.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

class MaxMonoid(override val identity: Any?) : Monoid {
    override fun append(a: Any?, b: Any?) = max((a as Number).toDouble(), (b as Number).toDouble())
}
