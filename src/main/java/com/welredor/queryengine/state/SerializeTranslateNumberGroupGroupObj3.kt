/*
 * Turns a number-keyed UniqueLimit group's map into a JSON object whose field names are each key's
 * number as text, with every entry converted by StateSerializer.toSimple. A key of 2 becomes field
 * "2", and keys that print alike collapse to the later one.
 */
package com.welredor.queryengine.state

import kotlin.Pair
import kotlinx.serialization.json.JsonObject

internal object SerializeTranslateNumberGroupGroupObj3 : (UniqueLimit<Numeric>) -> JsonObject
{
    override fun invoke(group: UniqueLimit<Numeric>): JsonObject =
        JsonObject(
            group.group.map { (k, v) ->
                Pair(
                    k.number.toString(),
                    StateSerializer.toSimple(v)
                )
            }.toMap()
        )
}
