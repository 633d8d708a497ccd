/*
 * Rejects an object tuple element with an ErrorValue; the object's fields are never read.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object ParseTupleElement5 : (JsonObject) -> ExtendedAlgebra {
    override fun invoke(obj: JsonObject): ExtendedAlgebra = ErrorValue("{object}")

}
