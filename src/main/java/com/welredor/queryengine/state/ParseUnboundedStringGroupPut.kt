/*
 * Parses each JSON value into a CRDTState and stores it in the shared map under its key, so a
 * repeated key overwrites the earlier entry.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.json.JsonElement

internal class ParseUnboundedStringGroupPut(private val output: HashMap<String, CRDTState>) :
    (String, JsonElement) -> Unit {
    override fun invoke(k: String, v: JsonElement) {
        output[k] = CrdtStateParser.parseState(v)
    }

}
