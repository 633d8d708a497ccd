/*
 * Predicate that keeps map entries whose QueryState segment result is true.
 */
package com.welredor.queryengine.queries

internal object SegmentResultFilter : (Map.Entry<String, QueryState>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, QueryState>): Boolean {
        return entry.value.segmentResult()
    }
}
