/*
 * Checks one property of an event context against a list of predicates, answering true as soon as
 * one accepts its value; a null context or property gives false.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class AnyPredicate(
    private val propertyPath: List<String>,
    private val predicates: List<(Any?) -> Boolean>,
) : (EventContext?) -> Boolean {
    override fun invoke(ec: EventContext?): Boolean =
        ec?.getProperty_(propertyPath)
            ?.let { value ->
                // Iterate and early return for short circuiting of boolean expressions
                var finalBool = false
                for (predicate in predicates) {
                    // Early return
                    finalBool = predicate.invoke(value)
                    if (finalBool) {
                        break
                    }
                }
                finalBool
            } ?: false
}
