/*
 * Singleton predicate that is true only when its argument is null.
 */
package com.welredor.queryengine.queries

public object IsNull : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 == null
}
