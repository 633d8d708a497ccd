/*
 * Gives every Windowed group the same marker "w", whatever its key or contents hold.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeGroupCommand2 : (Windowed<*>) -> JsonPrimitive?
{
    override fun invoke(group: Windowed<*>): JsonPrimitive? =
        JsonPrimitive("w")
}
