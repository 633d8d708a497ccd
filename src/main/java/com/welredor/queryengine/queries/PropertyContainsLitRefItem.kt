/*
 * True when an item's string form equals literal; a null literal matches items that convert to
 * null.
 */
package com.welredor.queryengine.queries

public class PropertyContainsLitRefItem(
    private val predicates: Predicates,
    private val literal: String?
): (Any?) -> Boolean {
    override public operator fun invoke(p1: Any?): Boolean {
        return predicates.asString(p1) == literal
    }
}
