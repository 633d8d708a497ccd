/*
 * Adapts Predicates.allPredicates to an untyped two-argument function: the untyped invoke casts
 * its arguments to a PropertyIdentifier and a List, then delegates; other argument types throw
 * ClassCastException.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.PropertyIdentifier

class AllPredicatesReference(private val receiver: Predicates) : (Any?, Any?) -> Function1<*, *> {
    override fun invoke(p1: Any?, p2: Any?): Function1<*, *> {
        return invoke(
            (p1 as PropertyIdentifier),
            p2 as List<Function1<*, *>>
        )
    }

    fun invoke(p1: PropertyIdentifier, p2: List<Function1<*, *>>): Function1<*, *> {
        return receiver.allPredicates(p1, p2)
    }
}
