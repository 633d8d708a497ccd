/*
 * Merges two nodes under the Append combination, wrapping each in a ValueLeaf and passing no
 * commands.
 */
package com.welredor.queryengine.state

internal object MungerImplAppend : (StateNode, StateNode) -> ExtendedAlgebra {
    override fun invoke(left: StateNode, right: StateNode): ExtendedAlgebra =
        CRDTStateMerger.mergeNodes(Combination.Append, ValueLeaf(left), ValueLeaf(right), null)
}
