/*
 * True when sub occurs in the value's string form, ignoring case; a null sub or string form gives
 * false.
 */
package com.welredor.queryengine.queries

public class PropertySubString(
    private val sub: String?,
    private val predicates: Predicates
) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean =
        sub?.let {
            predicates.asString(p1)?.contains(sub, true)
        } ?: false
}
