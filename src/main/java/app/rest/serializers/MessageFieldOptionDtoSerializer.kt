/*
 * Converts MessageFieldOptionDto to and from a kotlinx.serialization structure of two strings,
 * name at index 0 and label at index 1. serialize delegates the element writing to the DTO's
 * write$Self function between beginStructure and endStructure. deserialize reads elements in input
 * order, marks each one seen in a bitmask, and passes the mask and values to a
 * MessageFieldOptionDto constructor.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto

public object MessageFieldOptionDtoSerializer : GeneratedSerializer<MessageFieldOptionDto> {

    /**
     * Two addElement calls match the count 2, and false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageFieldOptionDto", this, 2)
            .also { it.addElement("name", false) }
            .also { it.addElement("label", false) }

    override fun serialize(encoder: Encoder, value: MessageFieldOptionDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        MessageFieldOptionDto.`write$Self$zendesk_conversationkit_conversationkit_android`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MessageFieldOptionDto {
        var name: String? = null
        var label: String? = null

        // Bit 0x1 marks name and bit 0x2 marks label, so both present gives 0x3. A missing element
        // leaves its bit clear and its local null.
        var bitMask0 = 0

        val input = decoder.beginStructure(descriptor)
        loop@
        while (true) {
            // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException. A repeated
            // key overwrites the earlier string, and its bit stays set.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 ->
                    name = input.decodeStringElement(descriptor, index = 0).also { bitMask0 = bitMask0 or 0x1 }
                1 ->
                    label = input.decodeStringElement(descriptor, index = 1).also { bitMask0 = bitMask0 or 0x2 }
                else -> throw UnknownFieldException(i)
            }
        }

        // Closing after DECODE_DONE lets the format consume the end of the object before the
        // result is built.
        input.endStructure(descriptor)

        return MessageFieldOptionDto(
            seen1 = bitMask0,
            name = name,
            label = label,
            deserializationConstructorMarker = null
        )
    }

    /**
     * Both entries are the non-nullable StringSerializer, matching the decodeStringElement calls.
     * Keep them in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* 0 */ StringSerializer, /* 1 */ StringSerializer
    )

    /**
     * MessageFieldOptionDto has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
