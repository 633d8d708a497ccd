/*
 * Writes a string-keyed UniqueLimit group's limit as a JSON string, putting an empty string in
 * place of a null limit.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateStringGroupCutoff3 : (UniqueLimit<String>) -> JsonPrimitive?
{
    override fun invoke(group: UniqueLimit<String>): JsonPrimitive? =
        JsonPrimitive(group.limit ?: "")
}
