/*
 * Wraps a Double as a Numeric. Comparisons against IntNumber widen the Long to Double, and
 * addition and multiplication delegate to two-argument plus and times.
 */
package com.welredor.queryengine.state

data class FloatNumber(val value: Double) : Numeric {
  val number: Double? get() = value

  override fun compareTo(other: Numeric) =
    when (other) {
      is FloatNumber -> value.compareTo(other.value)
      is IntNumber -> value.compareTo(other.value.toDouble())
    }

  override fun plus(other: Numeric) = plus(this, other)

  override fun times(other: Numeric) = times(this, other)

  override fun toFloat() = this

  override fun toString() = "NFloat(number=$value)"
}
