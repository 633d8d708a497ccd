/*
 * Negates binaryStringArrayContainsRaw for the string at ps, yet still answers false, not true,
 * when the context is null, the property is missing or asString gives null.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class BinaryStringArrayNotContains(
    private val ps: List<String>,
    private val predicates: Predicates,
    private val hashSet: Set<String>,
) : (EventContext?) -> Boolean {
    override fun invoke(ec: EventContext?): Boolean {
        val property = ec?.getProperty_(ps)
        val strProp = property?.let { predicates.asString(it) }

        return if (ec == null || property == null || strProp == null) {
            false
        } else {
            !predicates.binaryStringArrayContainsRaw(strProp, hashSet)
        }
    }
}
