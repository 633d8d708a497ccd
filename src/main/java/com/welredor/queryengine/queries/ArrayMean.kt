/*
 * Gives finish the mean of the numbers at valuePath across the filtered array at path, or 0.0 when
 * that array is missing or empty.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class ArrayMean(
    private val path: List<String>,
    private val predicates: Predicates,
    private val filter: (Any?) -> Any?,
    private val finish: (Any?) -> Any?,
    private val valuePath: List<String>
) : (EventContext) -> Any? {
    override fun invoke(p1: EventContext): Any? {
        val array = p1.getProperty(path)?.let { property -> predicates.arrayObjectFilter(property, filter) }
        return if (array != null && array.isNotEmpty()) {
            val sum =
                array.fold(0.0) { state, ec ->
                    val y = predicates.asNumber(ec.getProperty(valuePath))?.toDouble() ?: 0.0
                    state + y
                }
            finish(sum / array.size)
        } else {
            finish(0.0)
        }
    }
}
