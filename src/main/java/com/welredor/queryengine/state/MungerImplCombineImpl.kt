/*
 * Wraps a node combiner that may return null, turning a null result into NoValue.INSTANCE so
 * callers always get an algebra.
 */
package com.welredor.queryengine.state

internal class MungerImplCombineImpl(
    private val combine: (StateNode, StateNode) -> ExtendedAlgebra?
) : (StateNode, StateNode) -> ExtendedAlgebra {

    override fun invoke(left: StateNode, right: StateNode): ExtendedAlgebra = combine(left, right) ?: NoValue.INSTANCE

}
