/*
 * Orders and combines values that are present, missing or errors. The two comparators differ only
 * in where missing values and errors sort. map2 wraps a plain function so that flatMap2 applies it
 * when both sides are present.
 */
package com.welredor.queryengine.state

import java.util.Comparator

object Companion {
      /** Puts missing values first, then values in their natural order, then errors */
      fun <A : Comparable<A>> comparator(): Comparator<ExtendedAlgebra<A>> = Comparator { x, y ->
        when {
          x is ValueLeaf && y is ValueLeaf -> x.value.compareTo(y.value)
          x is ErrorValue && y is ErrorValue -> x.error.compareTo(y.error)
          x is NoValue && y is NoValue -> 0
          // In mixed cases a missing left or an error right gives -1. So a missing value sorts
          // first, an error sorts last, and a value sorts before an error.
          x is NoValue || y is ErrorValue -> -1
          else -> 1
        }
      }

      /** Puts missing values after all others, with errors first */
      fun <A : Comparable<A>> nullsHighComparator(): Comparator<ExtendedAlgebra<A>> = Comparator { x, y ->
        when {
          x is ValueLeaf && y is ValueLeaf -> x.value.compareTo(y.value)
          x is ErrorValue && y is ErrorValue -> x.error.compareTo(y.error)
          x is NoValue && y is NoValue -> 0
          // This is the reverse of the mixed-case rule above, so a missing value sorts last and
          // errors sort first.
          x is NoValue || y is ErrorValue -> 1
          else -> -1
        }
      }

      fun <A> create(value: A?): ExtendedAlgebra<A> = when (value) {
        null -> NoValue.INSTANCE
        else -> ValueLeaf(value)
      }

      fun <A> flatMap2(
        g: StateAlgebra,
        a: ExtendedAlgebra<A>,
        b: ExtendedAlgebra<A>,
        f: (A, A) -> ExtendedAlgebra<A>,
      ): ExtendedAlgebra<A> = when {
        // Under IconSpec, of two unequal errors the larger left one wins, and a smaller left one
        // yields NoValue.
        g == IconSpec && a is ErrorValue && b is ErrorValue && a.error > b.error -> a
        g == IconSpec && a is ErrorValue && b is ErrorValue && a.error < b.error -> NoValue.INSTANCE
        // IconSpec keeps a when b is missing and gives NoValue when a is missing. In every other
        // case, a missing side yields the other side, any error beats a value, and two errors keep
        // the larger.
        g == IconSpec && b is NoValue -> a
        g == IconSpec && a is NoValue -> NoValue.INSTANCE
        else -> when (a) {
          is ValueLeaf -> when (b) {
            is ValueLeaf -> f(a.value, b.value)
            is NoValue -> a
            is ErrorValue -> b
          }

          is NoValue -> b

          is ErrorValue -> when (b) {
            is ErrorValue -> ErrorValue(maxOf(a.error, b.error))
            else -> a
          }
        }
      }

      fun <A> map2(
        g: StateAlgebra,
        a: ExtendedAlgebra<A>,
        b: ExtendedAlgebra<A>,
        f: (A, A) -> A,
      ): ExtendedAlgebra<A> = flatMap2(g, a, b) { x, y -> ValueLeaf(f(x, y)) }
    }
