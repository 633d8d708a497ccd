/*
 * Writes a number-keyed UniqueLimit group's limit as a JSON number; a null limit gives JsonNull
 * rather than a Kotlin null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateNumberGroupCutoff3 : (UniqueLimit<Numeric>) -> JsonPrimitive?
{
    override fun invoke(group: UniqueLimit<Numeric>): JsonPrimitive? =
        JsonPrimitive(group.limit?.number)
}
