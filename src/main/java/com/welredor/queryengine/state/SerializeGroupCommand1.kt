/*
 * Maps any Unbounded group to no command marker, so the result is always null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeGroupCommand1 : (CRDTGroup.Unbounded<*>) -> JsonPrimitive?
{
    override fun invoke(group: CRDTGroup.Unbounded<*>): JsonPrimitive? =
        null
}
