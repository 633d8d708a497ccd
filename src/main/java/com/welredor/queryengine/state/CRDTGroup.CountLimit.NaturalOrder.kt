package com.welredor.queryengine.state

import java.util.Comparator

/** Orders values by their natural order */
class NaturalOrder<T : Comparable<*>> : Comparator<T> {
    /**
     * compareValues sorts a null before any value and otherwise uses compareTo.
     */
    override fun compare(a: T, b: T): Int = compareValues(a, b)
}
