/*
 * Inclusive range test: with a = 1 and b = 3, both 1 and 3 pass.
 */
package com.welredor.queryengine.queries

internal class IsBetween<T : Comparable<T>>(private val a: T, private val b: T) : (T) -> Boolean {
    override fun invoke(p1: T): Boolean = p1 >= a && p1 <= b
}
