/*
 * Turns a number-keyed Windowed group's map into a JSON object whose field names are each key's
 * number as text, with every entry converted by StateSerializer.toSimple. A key of 7 becomes field
 * "7", and keys that print alike collapse to the later one.
 */
package com.welredor.queryengine.state

import kotlin.Pair
import kotlinx.serialization.json.JsonObject

internal object SerializeTranslateNumberGroupGroupObj2 : (Windowed<Numeric>) -> JsonObject
{
    override fun invoke(group: Windowed<Numeric>): JsonObject =
        JsonObject(
            group.group.map { (k, v) ->
                Pair(
                    k.number.toString(),
                    StateSerializer.toSimple(v)
                )
            }.toMap()
        )
}
