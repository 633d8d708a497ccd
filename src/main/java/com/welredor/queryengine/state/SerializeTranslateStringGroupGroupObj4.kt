/*
 * Turns a string-keyed CountLimit group's map into a JSON object, keeping keys as field names and
 * converting each entry with StateSerializer.toSimple; an empty map gives {}.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal object SerializeTranslateStringGroupGroupObj4 : (CRDTGroup.CountLimit<String>) -> JsonObject
{
    override fun invoke(group: CRDTGroup.CountLimit<String>): JsonObject =
        JsonObject(
            group.group.mapValues { (_, v) ->
                StateSerializer.toSimple(v)
            }
        )
}
