/*
 * Wraps any value as an algebra leaf, printed as Value(v=...).
 */
package com.welredor.queryengine.state

// Value
data class ValueLeaf(val v: Any) : ExtendedAlgebra {
  override fun toString(): String = "Value(v=$v)"
}
