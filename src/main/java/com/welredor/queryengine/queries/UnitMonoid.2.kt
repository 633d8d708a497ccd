package com.welredor.queryengine.queries

class UnitMonoid(
  override val identity: Any?
) : Monoid {
  /**
   * Every append yields Unit, whatever identity was supplied.
   */
  override fun append(_a: Any?, _b: Any?): Any? = Unit
}
