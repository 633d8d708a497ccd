/*
 * Converts MessageAction.Share to and from the three-element "share" structure. It carries only
 * the type, id and optional metadata shared by every action here. The descriptor sets the element
 * indices. childSerializers and the decode loop follow that order, and each index maps to one mask
 * bit. The collected mask and values build the Share, and encoding is left to write$Self.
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

object ShareSerializer : GeneratedSerializer<MessageAction.Share> {
    /**
     * metadata is the only element flagged optional. Omitting it leaves the local null and its bit
     * clear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("share", this, 3).apply {
        addElement("messageActionType", false)
        addElement("id", false)
        addElement("metadata", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val fields = MessageAction.Share.fieldSerializers
        // Position 1 is a plain string. Positions 0 and 2 reuse Share's fieldSerializers for the
        // type and metadata map.
        return arrayOf(fields[0], StringSerializer, fields[2])
    }

    override fun deserialize(decoder: Decoder): MessageAction.Share {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val fields = MessageAction.Share.fieldSerializers
        var messageActionType: MessageActionType? = null
        var id: String? = null
        var metadata: Map<String, String>? = null
        // One bit per element that was present in the input
        var bitMask = 0
        var shouldDecode = true
        while (shouldDecode) {
            // Example: input with just messageActionType and id gives 1|2 = 3. Adding metadata
            // would give 7. Any other index throws UnknownFieldException.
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
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // endStructure closes the input first. Then the mask and values go to the constructor
        // together.
        return MessageAction.Share(bitMask, messageActionType, id, metadata, null)
    }

    override fun serialize(encoder: Encoder, value: MessageAction.Share) {
        val output = encoder.beginStructure(descriptor)
        // Field writing happens inside write$Self, between the structure calls.
        MessageAction.Share.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Share has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
