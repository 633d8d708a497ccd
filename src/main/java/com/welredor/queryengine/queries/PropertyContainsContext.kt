/*
 * Tests whether the property an event holds at propertyPath has an element that compare accepts,
 * checked through predicates.arrayExists.
 */
package com.welredor.queryengine.queries

import context.EventContext

public class PropertyContainsContext(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val compare: (Any?) -> Boolean?
) :
    Function1<EventContext?, Boolean> {

    override fun invoke(p1: EventContext?): Boolean {
        // A null event or a missing property short-circuits to false before arrayExists is called.
        val property = p1?.getProperty_(propertyPath)
            ?: return false

        return predicates.arrayExists(
            property,
            compare
        )
    }
}
