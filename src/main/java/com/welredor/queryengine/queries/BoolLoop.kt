/*
 * Bundles fs and shortCircuit into one predicate, handing each call to Predicates.boolLoopRun.
 */
package com.welredor.queryengine.queries

internal class BoolLoop(
    private val fs: List<(Any?) -> Boolean>,
    private val shortCircuit: Boolean,
) : (Any?) -> Boolean {
    override fun invoke(p: Any?): Boolean = Predicates.boolLoopRun(fs, shortCircuit, p)
}
