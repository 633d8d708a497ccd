/*
 * Builds the marker for a UniqueLimit group as "u" followed by n, leaving n off when it equals 1,
 * so n=3 gives "u3" and n=1 gives "u".
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeGroupCommand3 : (UniqueLimit<*>) -> JsonPrimitive?
{
    override fun invoke(group: UniqueLimit<*>): JsonPrimitive? =
        JsonPrimitive(
            if ((group.n != 1))
                ("u".plus(group.n))
            else
                "u"
        )
}
