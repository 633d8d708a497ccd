/*
 * Writes a string-keyed Windowed group's key as a JSON string, putting an empty string in place of
 * a null key.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateStringGroupCutoff2 : (Windowed<String>) -> JsonPrimitive?
{
    override fun invoke(group: Windowed<String>): JsonPrimitive? =
        JsonPrimitive(group.key ?: "")
}
