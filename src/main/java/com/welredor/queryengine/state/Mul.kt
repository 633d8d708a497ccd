/*
 * Counted value with an optional bound, which withValue keeps when it changes the count.
 */
package com.welredor.queryengine.state

internal data class Mul(override val n: Int = 1, override val bound: Numeric? = null) : BoundedValue {
  override fun withValue(n: Int): CountedValue = copy(n = n, bound = bound)
}
