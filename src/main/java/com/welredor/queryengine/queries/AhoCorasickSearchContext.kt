/*
 * Matches an event by reading the property at propertyPath, turning it into a string and running
 * predicates.ahoCorasickSearch with the fsm tables on it.
 */
package com.welredor.queryengine.queries

import context.EventContext

public class AhoCorasickSearchContext(
    private val propertyPath: List<String>,
    private val predicates: Predicates,
    private val fsm: TransitionTables
) : (EventContext?) -> Boolean {
    /**
     * Any null along the chain (event, property, string form or search result) makes the match
     * false.
     */
    override operator fun invoke(b: EventContext?): Boolean =
        b?.getProperty_(propertyPath)
            ?.let { predicates.asString(it) }
            ?.let { predicates.ahoCorasickSearch(fsm, it) }
            ?: false
}
