/*
 * Reads the property at path with getProperty2 and passes it to boolLoopFiltered with flag true; a
 * missing property gives false.
 */
package com.welredor.queryengine.queries

internal class ArrayUnion(
    private val predicates: Predicates,
    private val path: List<String>,
    private val predicate: (Any?) -> Boolean,
    private val filter: (Any?) -> Any?,
) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean =
        predicates.getProperty2(p1, path)?.let { p ->
            predicates.boolLoopFiltered(p, predicate, filter, true)
        } ?: false
}
