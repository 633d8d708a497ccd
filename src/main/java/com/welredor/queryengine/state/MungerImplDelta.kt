/*
 * Merges two nodes with StateMerger as the algebra, wrapping each in a ValueLeaf and passing no
 * commands.
 */
package com.welredor.queryengine.state

internal object MungerImplDelta : (StateNode, StateNode) -> ExtendedAlgebra {
    override fun invoke(left: StateNode, right: StateNode): ExtendedAlgebra =
        CRDTStateMerger.mergeNodes(StateMerger, ValueLeaf(left), ValueLeaf(right), null)
}
