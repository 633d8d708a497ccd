/*
 * Rejects an array given as a cutoff by returning an ErrorValue; the array's content is never
 * read.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonArray

internal object ParseFromCutoff4 : (JsonArray) -> ExtendedAlgebra {
    override fun invoke(array: JsonArray): ExtendedAlgebra = ErrorValue("{bad cutoff}")

}
