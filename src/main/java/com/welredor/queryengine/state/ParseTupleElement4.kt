/*
 * Rejects an array tuple element with an ErrorValue; the array's content is never read.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonArray

internal object ParseTupleElement4 : (JsonArray) -> ExtendedAlgebra {
    override fun invoke(array: JsonArray): ExtendedAlgebra = ErrorValue("{Array}")
}
