/*
 * Converts SendMessageDto.Text to and from a structure of four elements: role, optional metadata,
 * optional payload and text. Role and text are plain strings, while metadata and payload may be
 * absent or explicitly null. serialize leaves field writing to Text.writeSelf. deserialize
 * collects elements in any order, sets one bit per element read, and builds the Text from that
 * mask and the values.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object SendMessageTextSerializer : GeneratedSerializer<SendMessageDto.Text> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("text", this, 4).apply {
            addElement("role", isOptional = false)
            // Marked optional, so the descriptor lets metadata and payload be left out of the
            // input; role and text are not optional.
            addElement("metadata", isOptional = true)
            addElement("payload", isOptional = true)
            addElement("text", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SendMessageDto.Text) {
        encoder.beginStructure(descriptor).apply {
            SendMessageDto.Text.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SendMessageDto.Text {
        // Entry 1 of Text.childSerializers decodes the metadata map; it is read before
        // beginStructure and used inside the loop.
        val serializers = SendMessageDto.Text.childSerializers
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements read so far
            var seen = 0
            var role: String? = null
            var metadata: Map<*, *>? = null
            var payload: String? = null
            var text: String? = null

            var done = false
            while (!done) {
                // Any index other than 0 to 3 or DECODE_DONE throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        role = decodeStringElement(descriptor, index)
                        seen = seen or 0b1
                    }
                    1 -> {
                        // The nullable variant accepts an explicit null for metadata. When the key
                        // is absent, metadata stays null and bit 0b10 stays clear.
                        metadata = decodeNullableSerializableElement(descriptor, index, serializers[1], metadata)
                        seen = seen or 0b10
                    }
                    2 -> {
                        // Payload is a nullable string, so an explicit null is read without error.
                        payload = decodeNullableSerializableElement(descriptor, index, String.serializer(), payload)
                        seen = seen or 0b100
                    }
                    3 -> {
                        text = decodeStringElement(descriptor, index)
                        seen = seen or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // Input with only role and text yields seen = 0b1001 = 9, with metadata and payload
            // left null.
            SendMessageDto.Text(
                seen,
                role,
                metadata,
                payload,
                text,
                null
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SendMessageDto.Text.childSerializers
        // The two optional elements are wrapped with nullable to match the nullable decoding used
        // for them in deserialize.
        return arrayOf(String.serializer(), serializers[1].nullable, String.serializer().nullable, String.serializer())
    }
}
