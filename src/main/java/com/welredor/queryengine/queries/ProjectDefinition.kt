/*
 * Serializable project description that pairs query definitions with string metadata. The metadata
 * is read from the JSON key queries_metadata.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.JsonHolder
import com.welredor.queryengine.interpreter.QueryDefinitions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ProjectDefinition(
    public val queries: QueryDefinitions,
    @SerialName("queries_metadata")
    public val queriesMetadata: Map<String, String>
) {
    public companion object {
        /**
         * Decodes with the shared JsonHolder.json configuration. Malformed or mismatched JSON
         * throws instead of returning null.
         */
        public fun parse(s: String): ProjectDefinition =
            JsonHolder
                .json
                .decodeFromString(
                    ProjectDefinition.serializer(),
                    s
                )
    }
}
