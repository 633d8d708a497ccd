/*
 * Adapts CRDTStateMerger.mergeNodes to a two-argument function, so nested entries merge with the
 * same algebra and commands.
 */
package com.welredor.queryengine.state

internal class MaybeRecurse(private val combination: StateAlgebra, private val commands: List<CountedValue>?) :
    (ExtendedAlgebra, ExtendedAlgebra) -> ExtendedAlgebra {
    override fun invoke(l: ExtendedAlgebra, r: ExtendedAlgebra): ExtendedAlgebra =
        CRDTStateMerger.mergeNodes(combination, l, r, commands)
}
