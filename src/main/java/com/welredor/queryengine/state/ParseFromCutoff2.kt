/*
 * Parses a group from the held JSON object, using the received string as the cutoff and
 * StringGroupFactory as the group builder, and returns it as a ValueLeaf. The primitive commands,
 * the group command string and the object are all fixed at construction.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal class ParseFromCutoff2(
    private val primitiveCommands: List<CountedValue>,
    private val groupCmdString: String,
    private val obj: JsonObject
) :
    (String) -> ExtendedAlgebra {
    override fun invoke(s: String): ExtendedAlgebra =
        ValueLeaf(
            value = CrdtStateParser.parseGroup(
                cutoff = s,
                primitiveCommands = primitiveCommands,
                groupCmdString = groupCmdString,
                obj = obj,
                parseGroup = StringGroupFactory
            )
        )
}
