/*
 * Predicate that keeps entries with at least one activation key, even if every mapped set is
 * empty.
 */
package com.welredor.queryengine.queries

internal object TpdActivationFilter : (Map.Entry<String, QueryState>) -> Boolean {
    override fun invoke(entry: Map.Entry<String, QueryState>): Boolean {
        return entry.value.activations.isNotEmpty()
    }
}
