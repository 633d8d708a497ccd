/*
 * Combines two map states by delegating to MapMerges.merge; both must be maps.
 */
package com.welredor.queryengine.queries

class MapMergeMonoid(
    override val identity: Any?
) : Monoid {
    @Suppress("UNCHECKED_CAST")
    override fun append(a: Any?, b: Any?) = MapMerges.merge(a as Map<Any, Any>, b as Map<Any, Any>)
}
