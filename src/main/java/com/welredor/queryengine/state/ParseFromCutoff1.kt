/*
 * Parses a group from the held JSON object with no cutoff, using JsonGroupFactory and the held
 * commands and group command string, and returns it as a ValueLeaf. The arguments are fixed at
 * construction, so each call parses the same object again.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonObject

internal class ParseFromCutoff1(
    private val primitiveCommands: List<CountedValue>,
    private val groupCmdString: String,
    private val obj: JsonObject
) : () -> ExtendedAlgebra {
    override fun invoke(): ExtendedAlgebra = ValueLeaf(
        value = CrdtStateParser.parseGroup(
            cutoff = null,
            primitiveCommands = primitiveCommands,
            groupCmdString = groupCmdString,
            obj = obj,
            parseGroup = JsonGroupFactory
        )
    )
}
