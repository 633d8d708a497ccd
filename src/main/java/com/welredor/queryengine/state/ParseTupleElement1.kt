/*
 * Maps an absent tuple element to the shared NoValue instance.
 */
package com.welredor.queryengine.state

internal object ParseTupleElement1 : () -> ExtendedAlgebra {
    override fun invoke(): ExtendedAlgebra = NoValue.INSTANCE
}
