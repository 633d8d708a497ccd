/*
 * Builds the marker for a CountLimit group as "x" followed by n, dropping n only when it is 1, so
 * n=5 gives "x5", n=1 gives "x" and n=0 gives "x0".
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeGroupCommand4 : (CRDTGroup.CountLimit<*>) -> JsonPrimitive?
{
    override fun invoke(group: CRDTGroup.CountLimit<*>): JsonPrimitive? =
        JsonPrimitive(
            if ((group.n != 1))
                ("x".plus(group.n))
            else
                "x"
        )
}
