package com.welredor.queryengine.state

/**
 * Combines paired elements by keeping the larger value, kept at most the operation's `default`
 * when it is set. Minimum and maximum pick one of the two whole lists.
 */
object Join : StateAlgebra {

    override fun <A> maybeTraverse(a1: A?, a2: A?, f: (A, A) -> A): A? = if (a2 == null) a1 else if (a1 == null) a2 else f(a1, a2)

    override fun operation(
        op: CountedValue,
        left: List<ExtendedAlgebra<Numeric>>,
        right: List<ExtendedAlgebra<Numeric>>,
    ): List<ExtendedAlgebra<Numeric>> = when (op) {

        is AddOperation ->
            left.zip(right) { l, r ->
                Companion.map2(Join, l, r) { a, b ->
                    val max = op.default
                    // Add and Mul behave the same here; e.g. 3 and 7 with default 5 give 5.
                    val larger = maxOf(a, b)
                    if (max != null) minOf(max, larger) else larger
                }
            }

        is Min ->
            minOf(left, right, ListComparator(Companion.nullsHighComparator<Numeric>()))

        is Max ->
            maxOf(left, right, ListComparator(Companion.comparator<Numeric>()))

        is Mul ->
            left.zip(right) { l, r ->
                Companion.map2(Join, l, r) { a, b ->
                    val max = op.default
                    val larger = maxOf(a, b)
                    if (max != null) minOf(max, larger) else larger
                }
            }
    }
}
