/*
 * Wraps a CRDTState and an optional list of offset strings, and converts them to and from JSON
 * with the default Json instance under the short keys s and cm. Text from serialize() can be read
 * back by fromString(), and fromInputStream() reads the same format from a stream.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import java.io.InputStream

@Serializable
data class StateWithOffsets(
    @SerialName("s")
    val state: CRDTState,
    @SerialName("cm")
    val offsets: List<String>? = null,
) {

    /**
     * Null offsets are left out of the output, because the default Json skips default values. A
     * missing cm decodes back to null, and unknown keys make either reader throw.
     */
    fun serialize(): String = Json.encodeToString(serializer(), this)

    companion object {
        @JvmStatic
        fun fromInputStream(
            inputStream: InputStream,
        ): StateWithOffsets =
            Json.decodeFromStream(
                stream = inputStream,
                deserializer = serializer(),
            )

        @JvmStatic
        fun fromString(
            stringState: String,
        ): StateWithOffsets =
            Json.decodeFromString(
                string = stringState,
                deserializer = serializer(),
            )
    }
}
