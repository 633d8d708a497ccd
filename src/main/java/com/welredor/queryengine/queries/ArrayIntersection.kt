/*
 * Reads the property at path with getProperty2 and runs predicate over it through boolLoopFiltered
 * with flag false; a missing property gives false.
 */
package com.welredor.queryengine.queries

internal class ArrayIntersection(
    private val predicates: Predicates,
    private val path: List<String>,
    private val predicate: (Any?) -> Boolean,
    private val filter: (Any?) -> Any?,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        predicates.getProperty2(p1, path)
            ?.let { p ->
                predicates.boolLoopFiltered(p, predicate, filter, false)
            } ?: false
}
