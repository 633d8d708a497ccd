/*
 * Converts SendFieldResponseDto.Text to and from a structure of five required string elements. The
 * order in which the descriptor declares those elements is the index scheme shared by serialize,
 * deserialize and childSerializers. Encoding delegates field writing to Text.writeSelf within a
 * single structure. Decoding loops until DECODE_DONE, sets one bit per element read, and passes
 * the mask with the values to the Text constructor.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TextSerializer : GeneratedSerializer<SendFieldResponseDto.Text> {
    /**
     * The descriptor is named "text", and element 4 also uses the key "text"; index 1 maps to the
     * wire key "_id".
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("text", this, 5).apply {
            addElement("sendFieldResponseType", isOptional = false)
            addElement("_id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("label", isOptional = false)
            addElement("text", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SendFieldResponseDto.Text) {
        // writeSelf must use this descriptor between beginStructure and endStructure so the
        // indices it writes match the elements declared above.
        encoder.beginStructure(descriptor).apply {
            SendFieldResponseDto.Text.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SendFieldResponseDto.Text {
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements read so far
            var seen = 0
            var sendFieldResponseType: String? = null
            var id: String? = null
            var name: String? = null
            var label: String? = null
            var text: String? = null

            var done = false
            while (!done) {
                // Indices follow the descriptor order. A repeated key overwrites the earlier
                // value, and any index outside 0 to 4 throws UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        sendFieldResponseType = decodeStringElement(descriptor, index)
                        seen = seen or 0b1
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, index)
                        seen = seen or 0b10
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, index)
                        seen = seen or 0b100
                    }
                    3 -> {
                        label = decodeStringElement(descriptor, index)
                        seen = seen or 0b1000
                    }
                    4 -> {
                        text = decodeStringElement(descriptor, index)
                        seen = seen or 0b10000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // Input missing only label gives seen = 0b10111 = 23, and label is passed as null.
            SendFieldResponseDto.Text(
                seen,
                sendFieldResponseType,
                id,
                name,
                label,
                text,
                null
            )
        }
    }

    /**
     * One serializer per element, in descriptor order; all five are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }
}
