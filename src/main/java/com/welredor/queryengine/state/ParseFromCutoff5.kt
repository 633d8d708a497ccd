/*
 * Rejects an object given as a cutoff by returning an ErrorValue; the object's content is never
 * read.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object ParseFromCutoff5 : (JsonObject) -> ExtendedAlgebra {
    override fun invoke(obj: JsonObject): ExtendedAlgebra = ErrorValue("{bad cutoff}")
}
