/*
 * Merges two nodes under the Join combination, wrapping each in a ValueLeaf and passing no
 * commands.
 */
package com.welredor.queryengine.state

internal object MungerImplJoin : (StateNode, StateNode) -> ExtendedAlgebra {
    override fun invoke(left: StateNode, right: StateNode): ExtendedAlgebra =
        CRDTStateMerger.mergeNodes(Combination.Join, ValueLeaf(left), ValueLeaf(right), null)
}
