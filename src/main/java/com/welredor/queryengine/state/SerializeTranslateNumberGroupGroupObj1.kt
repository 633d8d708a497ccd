/*
 * Turns a number-keyed Unbounded group's value map into a JSON object: each key's number, printed
 * with toString, becomes the field name, and each entry passes through StateSerializer.toSimple,
 * so a key of 3 becomes field "3". If two keys print alike, toMap keeps the later entry.
 */
package com.welredor.queryengine.state

import kotlin.Pair
import kotlinx.serialization.json.JsonObject

internal object SerializeTranslateNumberGroupGroupObj1 : (CRDTGroup.Unbounded<Numeric>) -> JsonObject
{
    override fun invoke(group: CRDTGroup.Unbounded<Numeric>): JsonObject =
        JsonObject(
            group.value.map { (k, v) ->
                Pair(
                    k.number.toString(),
                    StateSerializer.toSimple(v)
                )
            }.toMap()
        )
}
