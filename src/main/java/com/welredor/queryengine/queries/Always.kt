package com.welredor.queryengine.queries

/**
 * Predicate that is always true.
 */
internal object Always : (Any?) -> Boolean {
    /**
     * Ignores its argument, so null or missing values also pass.
     */
    override fun invoke(p1: Any?): Boolean = true
}
