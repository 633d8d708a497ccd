/*
 * A number-keyed Unbounded group has no cutoff to write, so this always returns null.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonPrimitive

internal object SerializeTranslateNumberGroupCutoff1 : (CRDTGroup.Unbounded<Numeric>) -> JsonPrimitive?
{
    override fun invoke(group: CRDTGroup.Unbounded<Numeric>): JsonPrimitive? =
        null
}
