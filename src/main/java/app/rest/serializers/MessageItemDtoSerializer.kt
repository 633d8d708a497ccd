/*
 * Converts MessageItemDto to and from a kotlinx.serialization structure of seven named elements
 * whose descriptor order fixes indices 0 to 6. serialize brackets the DTO's write$Self function
 * with beginStructure and endStructure. deserialize reads elements in whatever order the input
 * gives, keeps each in a local, records the seen indices in a bitmask, and hands the mask and
 * locals to a MessageItemDto constructor. childSerializers lists, for each index, the serializer
 * deserialize uses, with nullable wrappers where the read is nullable.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import zendesk.conversationkit.android.internal.rest.model.MessageItemDto

public object MessageItemDtoSerializer : GeneratedSerializer<MessageItemDto> {

    /**
     * Seven addElement calls match the count 7, and each false marks the element as not optional.
     * Reordering entries changes the indices used by the when branches, the bit values and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageItemDto", this, 7)
            .also { it.addElement("title", false) }
            .also { it.addElement("description", false) }
            .also { it.addElement("actions", false) }
            .also { it.addElement("size", false) }
            .also { it.addElement("metadata", false) }
            .also { it.addElement("mediaUrl", false) }
            .also { it.addElement("mediaType", false) }

    /**
     * endStructure must follow the write so the format can close the object.
     */
    override fun serialize(encoder: Encoder, value: MessageItemDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        MessageItemDto.`write$Self$zendesk_conversationkit_conversationkit_android`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Locals start as null, so any element the input omits reaches the constructor as null, with
     * its bit clear in seen1.
     */
    override fun deserialize(decoder: Decoder): MessageItemDto {
        var title: String? = null
        var description: String? = null
        var actions: List<String>? = null
        var size: String? = null
        var metadata: Map<String, String>? = null
        var mediaUrl: String? = null
        var mediaType: String? = null

        // Bit i marks element i: title sets 0x1, actions sets 0x4 and mediaType sets 0x40. All
        // seven present gives 0x7F.
        var bitMask0 = 0

        val input = decoder.beginStructure(descriptor)
        loop@
        while (true) {
            // Indices arrive in input order. DECODE_DONE ends the loop, and any index outside 0..6
            // throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 ->
                    title = input.decodeStringElement(descriptor, index = 0).also { bitMask0 = bitMask0 or 0x1 }
                1 ->
                    description = input.decodeNullableSerializableElement(
                        descriptor, index = 1,
                        StringSerializer, description
                    ).also { bitMask0 = bitMask0 or 0x2 }
                // actions is read with the non-nullable decodeSerializableElement and the entry of
                // MessageItemDto.h at index 2, unwrapped, matching entry 2 of childSerializers. By
                // contrast, metadata at index 4 uses h[4] through the nullable read.
                2 ->
                    actions = input.decodeSerializableElement(
                        descriptor, index = 2,
                        MessageItemDto.h[2], actions
                    ).also { bitMask0 = bitMask0 or 0x4 }
                3 ->
                    size = input.decodeNullableSerializableElement(
                        descriptor, index = 3,
                        StringSerializer, size
                    ).also { bitMask0 = bitMask0 or 0x8 }
                4 ->
                    metadata = input.decodeNullableSerializableElement(
                        descriptor, index = 4,
                        MessageItemDto.h[4], metadata
                    ).also { bitMask0 = bitMask0 or 0x10 }
                5 ->
                    mediaUrl = input.decodeNullableSerializableElement(
                        descriptor, index = 5,
                        StringSerializer, mediaUrl
                    ).also { bitMask0 = bitMask0 or 0x20 }
                6 ->
                    mediaType = input.decodeNullableSerializableElement(
                        descriptor, index = 6,
                        StringSerializer, mediaType
                    ).also { bitMask0 = bitMask0 or 0x40 }
                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure closes the object before the result is built, so an enclosing decoder
        // resumes after it.
        input.endStructure(descriptor)

        return MessageItemDto(
            seen1 = bitMask0,
            title = title,
            description = description,
            actions = actions,
            size = size,
            metadata = metadata,
            mediaUrl = mediaUrl,
            mediaType = mediaType,
            deserializationConstructorMarker = null
        )
    }

    /**
     * Entries 0 and 2 are non-nullable, matching decodeStringElement for title and
     * decodeSerializableElement for actions. The rest are nullable, matching
     * decodeNullableSerializableElement. Entry order must follow the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* 0 */ StringSerializer, /* 1 */ StringSerializer.nullable,
        /* 2 */ MessageItemDto.h[2], /* 3 */ StringSerializer.nullable,
        /* 4 */ MessageItemDto.h[4].nullable,
        /* 5 */ StringSerializer.nullable,
        /* 6 */ StringSerializer.nullable
    )

    /**
     * MessageItemDto has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
