/*
 * Fixed list of algebra values; values() builds one from numbers as leaves, and clean returns the
 * tuple unchanged.
 */
package com.welredor.queryengine.state

data class Tuple(val value: List<ExtendedAlgebra>) : CleanableState {

  companion object {
    fun values(numbers: List<Numeric>): Tuple =
      Tuple(numbers.map { number ->
        ValueLeaf(number)
      })
  }

  override fun isEmpty(): Boolean {
    return value.isEmpty()
  }

  override fun clean(): Tuple {
    return this
  }
}
