/*
 * Writes a string-keyed CountLimit group's limit as a JSON string, putting an empty string in
 * place of a null limit.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateStringGroupCutoff4 : (CRDTGroup.CountLimit<String>) -> JsonPrimitive?
{
    override fun invoke(group: CRDTGroup.CountLimit<String>): JsonPrimitive? =
        JsonPrimitive(group.limit ?: "")
}
