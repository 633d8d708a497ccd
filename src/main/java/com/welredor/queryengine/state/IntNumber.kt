/*
 * Wraps a Long as a Numeric. Comparing against FloatNumber converts the Long to Double, so values
 * above 2^53 can compare equal to nearby ones; toFloat converts the same way.
 */
package com.welredor.queryengine.state

data class IntNumber(val value: Long) : Numeric {
  val number: Long? get() = value

  override fun compareTo(other: Numeric) =
    when (other) {
      is FloatNumber -> value.toDouble().compareTo(other.value)
      is IntNumber -> value.compareTo(other.value)
    }

  override fun plus(other: Numeric) = plus(this, other)

  override fun times(other: Numeric) = times(this, other)

  override fun toFloat(): FloatNumber = FloatNumber(value.toDouble())

  override fun toString() = "NInt(number=$value)"
}
