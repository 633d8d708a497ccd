/*
 * Reads the property at propertyPath with getProperty2 and hands it to block; a null property
 * gives false without calling block.
 */
package com.welredor.queryengine.queries

internal class EvaluatePropertyPredicate internal constructor(
    private val predicates: Predicates,
    private val propertyPath: List<String>,
    private val block: (Any?) -> Boolean,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        predicates.getProperty2(p1, propertyPath)?.let { p ->
            block.invoke(p)
        } ?: false
}
