/*
 * Converts SendFieldResponseDto.Email to and from a structure of five required string elements.
 * The descriptor fixes the element names and their order, and that order is the index scheme
 * shared by serialize, deserialize and childSerializers. Encoding hands the field writing to
 * Email.writeSelf inside one structure. Decoding reads elements in whatever order the decoder
 * yields them, records which ones arrived in a bit mask, and passes the mask with the values to
 * the Email constructor.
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
internal object EmailSerializer : GeneratedSerializer<SendFieldResponseDto.Email> {
    /**
     * Index 1 is the wire key "_id", not "id"; these indices must line up with the when branches
     * in deserialize and the array in childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("email", this, 5).apply {
            addElement("sendFieldResponseType", isOptional = false)
            addElement("_id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("label", isOptional = false)
            addElement("email", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SendFieldResponseDto.Email) {
        // writeSelf runs between beginStructure and endStructure with this same descriptor, so the
        // element indices it writes match the ones declared above.
        encoder.beginStructure(descriptor).apply {
            SendFieldResponseDto.Email.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SendFieldResponseDto.Email {
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements read so far
            var seen = 0
            var sendFieldResponseType: String? = null
            var id: String? = null
            var name: String? = null
            var label: String? = null
            var email: String? = null

            var done = false
            // Each pass decodes one element. A key seen twice overwrites the earlier value while
            // its bit stays set, and DECODE_DONE ends the loop.
            while (!done) {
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
                        email = decodeStringElement(descriptor, index)
                        seen = seen or 0b10000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // Bit i of seen marks element i as read. Input holding only _id and name gives seen =
            // 0b10 or 0b100 = 6, and the other three fields stay null.
            SendFieldResponseDto.Email(
                seen,
                sendFieldResponseType,
                id,
                name,
                label,
                email,
                null
            )
        }
    }

    /**
     * One serializer per element, in descriptor order; all five are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }
}
