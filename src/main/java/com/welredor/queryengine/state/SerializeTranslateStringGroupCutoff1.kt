/*
 * A string-keyed Unbounded group has no cutoff to write, so this always returns null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateStringGroupCutoff1 : (CRDTGroup.Unbounded<String>) -> JsonPrimitive?
{
    override fun invoke(group: CRDTGroup.Unbounded<String>): JsonPrimitive? =
        null
}
