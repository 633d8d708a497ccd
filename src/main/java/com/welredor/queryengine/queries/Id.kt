/*
 * Returns its argument as is, a no-op (Any?) -> Any? step.
 */
package com.welredor.queryengine.queries

internal object Id : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
