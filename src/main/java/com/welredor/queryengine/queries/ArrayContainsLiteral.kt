/*
 * Tests whether an element, after predicates.asString, equals the literal; the comparison matches
 * ArrayContainsLitRef.
 */
package com.welredor.queryengine.queries

internal class ArrayContainsLiteral(
    private val predicates: Predicates,
    private val literal: String,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        if (predicates.asString(p1) == literal) {
            true
        } else {
            false
        }
}
