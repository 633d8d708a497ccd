/*
 * Merges two lists of values according to the kind of counted value. Bounded kinds compare the
 * lists pair by pair, first passing each left value through minComparable with the bound. Min and
 * Max compare the whole lists lexicographically and either keep a or replace b with NoValue
 * entries. maybeTraverse combines two optional values only when both exist.
 */
package com.welredor.queryengine.state

import comparisons.minComparable

internal object StateMerger : StateAlgebra {
  override fun operation(
    instance: CountedValue,
    a: List<ExtendedAlgebra>,
    b: List<ExtendedAlgebra>
  ): List<ExtendedAlgebra> =
    when (instance) {
      is BoundedValue -> {
        // zip stops at the shorter list, so any extra elements on either side are missing from the
        // result.
        a.asSequence()
          .zip(b.asSequence())
          .map { (a, b) ->
            val truncatedA: ExtendedAlgebra =
              if (instance.bound == null || a.value() == null) a
              else {
                val extended = a.value()!!.minComparable(instance.bound!!)
                ExtendedAlgebra.ValueLeaf(extended)
              }

            // if A across the bound is not greater than b, then the value becomes infinity(None) and we drop the event
            if (ExtendedAlgebra.comparator.compare(truncatedA, b) <= 0) ExtendedAlgebra.NoValue else truncatedA
          }
          .toList()
      }
      is Min -> {
        // A tie or a larger a gives a NoValue list as long as b, so equal inputs cancel each other
        // out.
        if (compareLexicographically(a, b, ExtendedAlgebra.comparator) < 0) a
        else b.map { ExtendedAlgebra.NoValue }
      }
      is Max -> {
        if (compareLexicographically(a, b, ExtendedAlgebra.comparator) > 0) a
        else b.map { ExtendedAlgebra.NoValue }
      }
    }

  // element-wise comparison where the first differing pair decides and a shorter prefix sorts first
  private tailrec fun compareLexicographically(
    a: List<ExtendedAlgebra>,
    b: List<ExtendedAlgebra>,
    comparator: Comparator<ExtendedAlgebra>
  ): Int =
    when {
      // Reference equality is only a shortcut, since equal contents still recurse down to 0.
      // Example: [1] against [1,2] returns -1.
      a === b -> 0
      a.isEmpty() -> if (b.isEmpty()) 0 else -1
      b.isEmpty() -> 1
      else -> {
        val result = comparator.compare(a.first(), b.first())
        if (result == 0) compareLexicographically(a.drop(1), b.drop(1), comparator) else result
      }
    }

  /**
   * A missing b leaves a unchanged, but a missing a with b present returns null rather than b.
   */
  override fun <A> maybeTraverse(a: A?, b: A?, combine: (A, A) -> A): A? =
    if (b == null) {
      a
    } else if (a != null) {
      combine(a, b)
    } else {
      null
    }

}
