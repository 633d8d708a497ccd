/*
 * Turns a number-keyed CountLimit group's map into a JSON object whose field names are each key's
 * number as text, with every entry converted by StateSerializer.toSimple. A key of 4 becomes field
 * "4", and keys that print alike collapse to the later one, so field count may shrink.
 */
package com.welredor.queryengine.state

import kotlin.Pair
import kotlinx.serialization.json.JsonObject

internal object SerializeTranslateNumberGroupGroupObj4 : (CRDTGroup.CountLimit<Numeric>) -> JsonObject
{
    override fun invoke(group: CRDTGroup.CountLimit<Numeric>): JsonObject =
        JsonObject(
            group.group.map { (k, v) ->
                Pair(
                    k.number.toString(),
                    StateSerializer.toSimple(v)
                )
            }.toMap()
        )
}
