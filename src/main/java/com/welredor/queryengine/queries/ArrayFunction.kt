/*
 * Reduces an array property to one value: filter turns the array at path into event contexts, each
 * contributes the number at valuePath, and combine folds those from initial before finish runs.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class ArrayFunction(
    private val path: List<String>,
    private val predicates: Predicates,
    private val filter: (Any?) -> Any?,
    private val initial: Double,
    private val finish: (Any?) -> Any?,
    private val combine: (Double, Double) -> Double,
    private val valuePath: List<String>,
) : (EventContext) -> Any? {
    override fun invoke(p1: EventContext): Any? =
        p1.getProperty(path)
            ?.let { property -> predicates.arrayObjectFilter(property, filter) }
            ?.fold(initial) { state, ec ->
                val vp = ec.getProperty(valuePath)?.let { pa -> predicates.asNumber(pa) } ?: initial
                combine(state, vp)
            }
            ?.let { array -> finish(array) } ?: finish(initial)
}
