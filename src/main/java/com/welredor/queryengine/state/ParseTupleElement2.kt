/*
 * Turns a string tuple element into an ErrorValue that carries that string.
 */
package com.welredor.queryengine.state

internal object ParseTupleElement2 : (String) -> ExtendedAlgebra {
    override fun invoke(string: String): ExtendedAlgebra = ErrorValue(string)
}
