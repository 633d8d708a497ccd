/*
 * Parses a group from the held JSON object, using the received number as the cutoff and
 * JsonGroupFactory as the group builder, and returns it as a ValueLeaf. The primitive commands,
 * the group command string and the object are all fixed at construction.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal class ParseFromCutoff3(
    private val primitiveCommands: List<CountedValue>,
    private val groupCmdString: String,
    private val obj: JsonObject
) :
    (Numeric) -> ExtendedAlgebra {
    override fun invoke(n: Numeric): ExtendedAlgebra =
        ValueLeaf(
            value = CrdtStateParser.parseGroup(
                cutoff = n,
                primitiveCommands = primitiveCommands,
                groupCmdString = groupCmdString,
                obj = obj,
                parseGroup = JsonGroupFactory
            )
        )
}
