/*
 * Converts SendFieldResponseDto.Select to and from a structure of four required strings followed
 * by a required list. The descriptor's element order is the index scheme used by every method
 * here. serialize leaves field writing to Select.writeSelf inside one structure. deserialize reads
 * elements in any order, using the list serializer from Select.childSerializers for index 4. It
 * then builds the Select from a bit mask of the elements read and the decoded values.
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
internal object SelectSerializer : GeneratedSerializer<SendFieldResponseDto.Select> {
    /**
     * The fifth element, "select", is a list rather than a string, so it is the only element that
     * needs a serializer other than String.serializer.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("select", this, 5).apply {
            addElement("sendFieldResponseType", isOptional = false)
            addElement("_id", isOptional = false)
            addElement("name", isOptional = false)
            addElement("label", isOptional = false)
            addElement("select", isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: SendFieldResponseDto.Select) {
        // Field writing is delegated to writeSelf, which must use this descriptor so its indices
        // match the ones declared above.
        encoder.beginStructure(descriptor).apply {
            SendFieldResponseDto.Select.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): SendFieldResponseDto.Select {
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements read so far
            var seen = 0
            var sendFieldResponseType: String? = null
            var id: String? = null
            var name: String? = null
            var label: String? = null
            var select: List<*>? = null

            // Fetched once before the loop; entry 4 is the list serializer for the select element,
            // the same one that childSerializers reports.
            val serializers = SendFieldResponseDto.Select.childSerializers

            var done = false
            while (!done) {
                // Only indices 0 to 4 or DECODE_DONE are handled; any other index throws
                // UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        sendFieldResponseType = decodeStringElement(descriptor, 0)
                        seen = seen or 0b1
                    }
                    1 -> {
                        id = decodeStringElement(descriptor, 1)
                        seen = seen or 0b10
                    }
                    2 -> {
                        name = decodeStringElement(descriptor, 2)
                        seen = seen or 0b100
                    }
                    3 -> {
                        label = decodeStringElement(descriptor, 3)
                        seen = seen or 0b1000
                    }
                    4 -> {
                        // The current value of select is passed in as the previous value, so a
                        // repeated key hands the list decoded before it to the deserializer.
                        select = decodeSerializableElement(descriptor, 4, serializers[4], select)
                        seen = seen or 0b10000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)

            // All five keys present give seen = 0b11111 = 31. A missing select leaves bit 4 clear
            // and select null.
            SendFieldResponseDto.Select(
                seen,
                sendFieldResponseType,
                id,
                name,
                label,
                select,
                null
            )
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 4 is read from Select.childSerializers; the four string elements use
        // String.serializer directly, in descriptor order.
        val serializers = SendFieldResponseDto.Select.childSerializers
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), serializers[4])
    }
}
