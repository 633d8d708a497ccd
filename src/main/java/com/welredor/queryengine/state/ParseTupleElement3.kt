/*
 * Wraps a numeric tuple element in a ValueLeaf without changing it.
 */
package com.welredor.queryengine.state

internal object ParseTupleElement3 : (Numeric) -> ExtendedAlgebra {
    override fun invoke(numeric: Numeric): ExtendedAlgebra = ValueLeaf(numeric)
}
