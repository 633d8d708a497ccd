/*
 * Checks whether the property an event holds at propertyPath has an element whose string form
 * equals literal.
 */
package com.welredor.queryengine.queries

import context.EventContext

public class PropertyContainsLitRefContext(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val literal: String?
) : (EventContext?) -> Boolean  {
    override public operator fun invoke(p1: EventContext?): Boolean {

        // A null event or property returns false before any element is examined.
        val property = p1?.getProperty_(propertyPath)
            ?: return false

        // Each call builds a fresh PropertyContainsLitRefItem that does the per-element match.
        return predicates.arrayExists(
            property,
            PropertyContainsLitRefItem(
                predicates = predicates,
                literal = literal
            )
        )
    }
}
