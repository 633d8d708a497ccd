/*
 * Keeps the smaller of two doubles; NaN if either is NaN.
 */
package com.welredor.queryengine.queries

import kotlin.math.min

internal object ArrayMin : (Double, Double) -> Double {
    override fun invoke(p1: Double, p2: Double): Double = min(p1, p2)
}
