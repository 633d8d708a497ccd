/*
 * Merges two optional number-group entries by traversing their algebras with the shared
 * StateAlgebra and recursing through MaybeRecurse. A non-null result is rewrapped as CRDTState,
 * and a null result yields null.
 */
package com.welredor.queryengine.state

internal class CombinePayloadsCombinerTwo(private val commands: List<CountedValue>?, private val combination: StateAlgebra) :
    (CRDTState?, CRDTState?) -> CRDTState? {
    override fun invoke(l: CRDTState?, r: CRDTState?): CRDTState? =
        combination.maybeTraverse(
            l?.algebra,
            r?.algebra,
            MaybeRecurse(combination, commands)
        )?.run {
            CRDTState(this)
        }
}
