package com.welredor.queryengine.state

/**
 * Combines paired elements by adding or multiplying their values, kept at most the operation's
 * `default` when it is set. Minimum and maximum pick one of the two whole lists.
 */
object Append : StateAlgebra {

    /**
     * A null side yields the other side, and f runs only when both are present.
     */
    override fun <A> maybeTraverse(a1: A?, a2: A?, f: (A, A) -> A): A? = if (a2 == null) a1 else if (a1 == null) a2 else f(a1, a2)

    override fun operation(
        op: CountedValue,
        left: List<ExtendedAlgebra<Numeric>>,
        right: List<ExtendedAlgebra<Numeric>>,
    ): List<ExtendedAlgebra<Numeric>> = when (op) {
        is AddOperation ->
            left.zip(right) { l, r ->
                Companion.map2(Append, l, r) { a, b ->
                    val max = op.default
                    val sum = a + b
                    // e.g. 3 + 4 with default 5 gives 5.
                    if (max != null) minOf(sum, max) else sum
                }
            }

        is Min ->
            minOf(left, right, ListComparator(Companion.nullsHighComparator<Numeric>()))

        is Max ->
            maxOf(left, right, ListComparator(Companion.comparator<Numeric>()))

        is Mul ->
            left.zip(right) { l, r ->
                Companion.map2(Append, l, r) { a, b ->
                    val max = op.default
                    val product = a * b
                    // e.g. 2 * 4 with default 5 gives 5.
                    if (max != null) minOf(product, max) else product
                }
            }
    }
}
