/*
 * Marks a count whose merge in StateMerger keeps the strictly greater side.
 */
package com.welredor.queryengine.state

internal data class Max(override val n: Int = 1) : CountedValue {
  override fun withValue(n: Int): CountedValue = copy(n = n)
}
