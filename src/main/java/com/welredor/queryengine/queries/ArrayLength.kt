/*
 * Gives finish the size of the filtered array at path, or 0 when the property is missing or
 * arrayFilter returns null.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class ArrayLength(
    private val path: List<String>,
    private val predicates: Predicates,
    private val filter: (Any?) -> Any?,
    private val finish: (Any?) -> Any?,
) : (EventContext) -> Any? {
    override fun invoke(p: EventContext): Any? =
        p.getProperty(path)?.let { value -> predicates.arrayFilter(value, filter) }?.let { arr -> finish(arr.size) }
            ?: finish(0)
}
