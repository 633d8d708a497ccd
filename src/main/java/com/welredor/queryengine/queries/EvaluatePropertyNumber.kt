/*
 * Reads the property at propertyPath with getProperty2, turns it into a number with asNumber, then
 * applies block to it and number as doubles; a null at either step gives false.
 */
package com.welredor.queryengine.queries

internal class EvaluatePropertyNumber(
    private val predicates: Predicates,
    private val propertyPath: List<String>,
    private val block: (Double, Double) -> Boolean,
    private val number: Number,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        predicates.getProperty2(p1, propertyPath)
            ?.let { p -> predicates.asNumber(p) }?.let { asNumber ->
                block(asNumber.toDouble(), number.toDouble())
            } ?: false
}
