/*
 * Converts MessageListResponseDto to and from kotlinx.serialization structures with three
 * elements: messages, hasPrevious and hasNext. Encoding opens a structure, hands the value to the
 * DTO's write$Self, then closes the structure. Decoding reads element indices until the decoder
 * reports completion, keeps each value in a local, and sets one bit per element seen. The mask and
 * the locals then go to the DTO's mask-taking constructor. The descriptor, the decode branches and
 * childSerializers all use the same index order.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.internal.rest.model.MessageListResponseDto

public object MessageListResponseDtoSerializer : GeneratedSerializer<MessageListResponseDto> {
    /**
     * The order of the addElement calls fixes indices 0, 1 and 2, which the when branches below
     * rely on; false marks every element as not optional.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageListResponseDto",
                this, 3).apply {
            addElement("messages", false)
            addElement("hasPrevious", false)
            addElement("hasNext", false)
        }

    public override fun serialize(encoder: Encoder, value: MessageListResponseDto) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        MessageListResponseDto.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): MessageListResponseDto {
        // One bit per element that was read from the input
        var bitMask0: Int = 0

        // Entry 0 is the serializer for the messages list, the same one childSerializers reports.
        val localserializers: Array<KSerializer<*>> =
            MessageListResponseDto.messagesSerializers
        val localBooleanSerializer: KSerializer<Boolean> = Boolean.serializer()

        var localmessages: List<*>? = null
        var localhasPrevious: Boolean? = null
        var localhasNext: Boolean? = null
        val localInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // An index outside 0..2 raises UnknownFieldException instead of being skipped.
        while (true) {
            index = localInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    // The current local is passed as the previous value, which a decoder may use
                    // if messages appears more than once.
                    localmessages = localInput.decodeSerializableElement(descriptor, 0,
                            localserializers[0], localmessages) as List<*>?
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    // An explicit null still counts as present: the local stays null but bit 0x2
                    // is set.
                    localhasPrevious = localInput.decodeNullableSerializableElement(descriptor,
                            1, localBooleanSerializer, localhasPrevious)
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    localhasNext = localInput.decodeNullableSerializableElement(descriptor, 2,
                            localBooleanSerializer, localhasNext)
                    bitMask0 = bitMask0 or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened before the loop, after the decoder has reported it is done.
        localInput.endStructure(descriptor)

        // For example, input with messages and hasNext but no hasPrevious gives mask 0x5 and a
        // null localhasPrevious.
        return MessageListResponseDto(bitMask0, localmessages, localhasPrevious, localhasNext, null)
    }

    /**
     * Both booleans are nullable here to match the nullable decode calls for indices 1 and 2.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            MessageListResponseDto.messagesSerializers[0],
            Boolean.serializer().nullable,
            Boolean.serializer().nullable
    )

    public override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()
}
