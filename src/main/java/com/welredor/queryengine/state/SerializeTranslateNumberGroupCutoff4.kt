/*
 * Writes a number-keyed CountLimit group's limit as a JSON number; a null limit gives JsonNull
 * rather than a Kotlin null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateNumberGroupCutoff4 : (CRDTGroup.CountLimit<Numeric>) -> JsonPrimitive?
{
    override fun invoke(group: CRDTGroup.CountLimit<Numeric>): JsonPrimitive? =
        JsonPrimitive(group.limit?.number)
}
