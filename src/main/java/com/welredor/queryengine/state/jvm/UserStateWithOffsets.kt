/*
 * Holds CRDTState values in a two-level, string-keyed map with optional offset strings, decoded
 * from JSON under the keys s and cm.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.io.InputStream

@Serializable
data class UserStateWithOffsets(
    @SerialName("s")
    val state: Map<String, Map<String, CRDTState>>,
    @SerialName("cm")
    val offsets: List<String>? = null,
) {
    companion object {
        /**
         * Uses the default Json, so malformed input or unknown keys throw, while a missing cm
         * gives null offsets.
         */
        @JvmStatic
        fun fromInputStream(
            inputStream: InputStream,
        ): UserStateWithOffsets =
            Json.decodeFromStream(
                stream = inputStream,
                deserializer = serializer(),
            )
    }
}
