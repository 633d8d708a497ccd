/*
 * Returns the opposite of the wrapped one-argument predicate's result.
 */
package com.welredor.queryengine.queries

public class Not<T>(private val inner: Function1<T, Boolean>) : Function1<T, Boolean> {
    override fun invoke(p1: T): Boolean = !inner.invoke(p1)
}
