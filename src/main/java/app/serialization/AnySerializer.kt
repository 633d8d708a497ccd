/*
 * Bridges untyped Kotlin values and JSON. Decoding hands the whole JSON element to JsonConverter.
 * Encoding walks the value by runtime type and recurses through this same serializer for list
 * elements and map values. Decoding only works with a Json decoder.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

object AnySerializer : KSerializer<Any> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Any")

    /**
     * An Int does not come back as an Int after a round trip: JsonConverter tries Long first, so
     * an Int 5 written as 5 is read back as 5L.
     */
    override fun deserialize(decoder: Decoder): Any {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("This class can be loaded only by Json")
        return JsonConverter.toKotlinType(jsonDecoder.decodeJsonElement())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any) {
        // Map keys are written as strings. Types outside these branches, such as Float or Short,
        // raise a SerializationException.
        when (value) {
            is Int -> encoder.encodeInt(value)
            is String -> encoder.encodeString(value)
            is Boolean -> encoder.encodeBoolean(value)
            is Double -> encoder.encodeDouble(value)
            is Long -> encoder.encodeLong(value)
            is List<*> -> encoder.encodeSerializableValue(ListSerializer(this), value as List<Any>)
            is Map<*, *> -> encoder.encodeSerializableValue(MapSerializer(String.serializer(), this), value as Map<String, Any>)
            else -> throw SerializationException("Unsupported type: ${value::class}")
        }
    }

}
