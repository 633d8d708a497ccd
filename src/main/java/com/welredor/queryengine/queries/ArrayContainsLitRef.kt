/*
 * Tests whether an element, after predicates.asString, equals the fixed string value.
 */
package com.welredor.queryengine.queries

internal class ArrayContainsLitRef(
    private val predicates: Predicates,
    private val value: String,
) : (Any?) -> Boolean {
    override fun invoke(property: Any?): Boolean = predicates.asString(property) == value
}
