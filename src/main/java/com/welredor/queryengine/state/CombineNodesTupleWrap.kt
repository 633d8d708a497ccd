/*
 * Wraps a merged payload into a StateNode with the given commands and a null third field.
 */
package com.welredor.queryengine.state

internal class CombineNodesTupleWrap(private val cs: List<CountedValue>?) : (CleanableState) -> StateNode {

    override fun invoke(merged: CleanableState): StateNode = StateNode(
        cs,
        merged,
        null
    )

}
