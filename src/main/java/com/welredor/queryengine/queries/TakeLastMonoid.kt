/*
 * Concatenates two lists and keeps the last limit items. With limit 3, [1,2] and [3,4] give
 * [2,3,4].
 */
package com.welredor.queryengine.queries

class TakeLastMonoid(
  override val identity: Any?,
  private val limit: Number
) : Monoid {
  override fun append(_a: Any?, _b: Any?): Any? {
    val a = _a as List<*>
    return (a + _b as List<*>).takeLast(limit.toInt())
  }
}
