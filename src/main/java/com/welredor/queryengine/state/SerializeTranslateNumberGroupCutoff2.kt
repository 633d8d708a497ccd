/*
 * Writes a number-keyed Windowed group's key as its JSON number; a null key gives JsonNull rather
 * than a Kotlin null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateNumberGroupCutoff2 : (Windowed<Numeric>) -> JsonPrimitive?
{
    override fun invoke(group: Windowed<Numeric>): JsonPrimitive? =
        JsonPrimitive(group.key?.number)
}
