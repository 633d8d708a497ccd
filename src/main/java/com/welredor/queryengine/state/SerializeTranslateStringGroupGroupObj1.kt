/*
 * Turns a string-keyed Unbounded group's value map into a JSON object, keeping each key as its
 * field name and converting each entry with StateSerializer.toSimple; an empty map gives {}.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object SerializeTranslateStringGroupGroupObj1 : (CRDTGroup.Unbounded<String>) -> JsonObject
{
    override fun invoke(group: CRDTGroup.Unbounded<String>): JsonObject =
        JsonObject(
            group.value.mapValues { (_, v) ->
                StateSerializer.toSimple(v)
            }
        )
}
