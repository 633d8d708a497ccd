package com.welredor.queryengine.queries

class MapMergeMonoid(
    override val identity: Any?
) : Monoid<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun append(a: Any?, b: Any?) = MapMerges.merge(a as Map<Any, Any>, b as Map<Any, Any>)
}
