/*
 * Works like EvaluatePropertyNumber but reads through getProperty_ on an event context: block gets
 * the property and number as doubles, and a null context, property or number gives false.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class EvaluatePropertyNumberContext(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val block: (Double, Double) -> Boolean,
    private val number: Number,
) : (EventContext?) -> Boolean {
    override fun invoke(p1: EventContext?): Boolean =
        p1?.getProperty_(propertyPath)?.let { p -> predicates.asNumber(p) }?.let { asNumber ->
            block(asNumber.toDouble(), number.toDouble())
        } ?: false
}
