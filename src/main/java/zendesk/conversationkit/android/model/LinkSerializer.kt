/*
 * Converts MessageAction.Link to and from the six-element "link" structure of
 * kotlinx.serialization. The descriptor fixes each element's index. childSerializers and
 * deserialize rely on that same order, and the bit given to each element follows from it too.
 * Deserialization reads elements in whatever order the decoder reports them and records which ones
 * it saw in a bit mask. That mask goes to the Link constructor with the decoded values.
 * Serialization hands the actual field writing to Link's write$Self.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LinkSerializer : GeneratedSerializer<MessageAction.Link> {
    /**
     * Of the six elements, only metadata (index 2) is flagged optional. Every other element is
     * declared required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("link", this, 6).apply {
        addElement("messageActionType", false)
        addElement("id", false)
        addElement("metadata", true)
        addElement("text", false)
        addElement("uri", false)
        addElement("default", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val fields = MessageAction.Link.fieldSerializers
        // Entry i must serve descriptor index i. Slots 0 and 2 reuse Link's own fieldSerializers.
        // Slots 1, 3 and 4 are strings, and slot 5 is a Boolean.
        return arrayOf(fields[0], StringSerializer, fields[2], StringSerializer, StringSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): MessageAction.Link {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val fields = MessageAction.Link.fieldSerializers
        var messageActionType: MessageActionType? = null
        var id: String? = null
        var metadata: Map<String, String>? = null
        var text: String? = null
        var uri: String? = null
        // The local starts at false, but bit 32 is set only when the input carries "default". The
        // mask, not this value, records whether the element was present.
        var default: Boolean = false
        // One bit per element that was present in the input
        var bitMask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // Example: input with messageActionType, id, text and uri gives 1|2|8|16 = 27, so the
            // metadata and default bits stay clear. A repeated element overwrites the earlier
            // value and keeps its bit. Any index above 5 throws UnknownFieldException.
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
                4 -> {
                    uri = input.decodeStringElement(descriptor, 4).also { bitMask = bitMask or 16 }
                }
                5 -> {
                    default = input.decodeBooleanElement(descriptor, 5).also { bitMask = bitMask or 32 }
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // endStructure runs only after DECODE_DONE, so the decoder can finish the structure before
        // the object is built.
        return MessageAction.Link(bitMask, messageActionType, id, metadata, text, uri, default, null)
    }

    override fun serialize(encoder: Encoder, value: MessageAction.Link) {
        val output = encoder.beginStructure(descriptor)
        // Field writing happens inside write$Self, bracketed by beginStructure and endStructure on
        // the same descriptor.
        MessageAction.Link.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
