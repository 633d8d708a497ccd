/*
 * Function object returning the key of a String-to-QueryState map entry.
 */
package com.welredor.queryengine.queries

internal object SegmentKeySelector : (Map.Entry<String, QueryState>) -> String {
    override fun invoke(entry: Map.Entry<String, QueryState>): String {
        return entry.key
    }
}
