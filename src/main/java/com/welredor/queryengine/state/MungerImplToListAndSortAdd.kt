/*
 * Appends each key-value pair it receives to the shared list in call order; it does no sorting
 * itself.
 */
package com.welredor.queryengine.state

internal class MungerImplToListAndSortAdd(private val array: ArrayList<Pair<Comparable<Any>, Any?>>) :
    (Comparable<Any>, Any?) -> Unit {
    override fun invoke(k: Comparable<Any>, v: Any?) {
        array.add(Pair(k, v))
    }
}
