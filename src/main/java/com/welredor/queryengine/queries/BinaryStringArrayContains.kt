/*
 * Converts the property at ps with asString and checks it against hashSet through
 * binaryStringArrayContainsRaw; a null context, a missing property or a null string gives false.
 */
package com.welredor.queryengine.queries

import events.EventContext

internal class BinaryStringArrayContains(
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
            predicates.binaryStringArrayContainsRaw(strProp, hashSet)
        }
    }
}
