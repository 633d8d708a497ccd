/*
 * Converts MessageAction.LocationRequest to and from the four-element "locationRequest" structure.
 * It has the same fields as a link except uri and default. The descriptor's element order sets the
 * indices and mask bits used throughout. deserialize gathers the elements in any order, marks each
 * one it sees, and passes the mask with the values to the constructor. serialize defers to
 * write$Self.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LocationRequestSerializer : GeneratedSerializer<MessageAction.LocationRequest> {
    /**
     * Only metadata is flagged optional. messageActionType, id and text are declared required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("locationRequest", this, 4).apply {
        addElement("messageActionType", false)
        addElement("id", false)
        addElement("metadata", true)
        addElement("text", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val fields = MessageAction.LocationRequest.fieldSerializers
        // Indices 0 and 2 use LocationRequest's fieldSerializers. Indices 1 and 3 are plain
        // strings.
        return arrayOf(fields[0], StringSerializer, fields[2], StringSerializer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): MessageAction.LocationRequest {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val fields = MessageAction.LocationRequest.fieldSerializers
        var messageActionType: MessageActionType? = null
        var id: String? = null
        var metadata: Map<String, String>? = null
        var text: String? = null
        // One bit per element that was present in the input
        var bitMask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // Example: input with messageActionType, id and text but no metadata gives 1|2|8 = 11.
            // When an element repeats, the serializable ones receive the earlier value as their
            // previous value. An index outside 0..3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> {
                    messageActionType = input.decodeSerializableElement(descriptor, 0, fields[0], messageActionType).also { bitMask = bitMask or 1 }
                }
                1 -> {
                    id = input.decodeStringElement(descriptor, 1).also { bitMask = bitMask or 2 }
                }
                2 -> {
                    metadata = input.decodeSerializableElement(descriptor, 2, fields[2], metadata).also { bitMask = bitMask or 4 }
                }
                3 -> {
                    text = input.decodeStringElement(descriptor, 3).also { bitMask = bitMask or 8 }
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // The mask is passed ahead of the values so the constructor receives presence information
        // along with the nullable fields.
        return MessageAction.LocationRequest(bitMask, messageActionType, id, metadata, text, null)
    }

    override fun serialize(encoder: Encoder, value: MessageAction.LocationRequest) {
        val output = encoder.beginStructure(descriptor)
        // The output is bracketed by beginStructure and endStructure on this descriptor.
        MessageAction.LocationRequest.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
