/*
 * Adds two doubles; a fold from 0.0 over 2 and 3 gives 5.0.
 */
package com.welredor.queryengine.queries

internal object ArraySum : (Double, Double) -> Double {
    override fun invoke(p1: Double, p2: Double): Double = p1 + p2
}
