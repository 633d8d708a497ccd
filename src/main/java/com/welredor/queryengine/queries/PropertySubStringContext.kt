/*
 * Case-insensitive check that the string form of the property an event holds at propertyPath
 * contains sub.
 */
package com.welredor.queryengine.queries

import context.EventContext

public class PropertySubStringContext(
    private val sub: String?,
    private val predicates: Predicates,
    private val propertyPath: List<String>
) : Function1<EventContext?, Boolean> {
    override fun invoke(p1: EventContext?): Boolean =
        sub?.let {
            // This is skipped when sub is null. A null event gives a null property, which is still
            // passed to asString, and any null result becomes false.
            val property = p1?.getProperty_(propertyPath)

            predicates.asString(property)
                ?.contains(sub, true)
        } ?: false
}
