/*
 * Converts MessageDto to and from any kotlinx.serialization format as a structure of 26 named
 * elements. The descriptor fixes each element's name and index. deserialize reads elements by
 * those indices in whatever order the input gives them, and childSerializers lists the serializer
 * for each index in the same order. serialize opens a structure, hands the field writing to
 * MessageDto's write$Self$zendesk_conversationkit_conversationkit_android function, and closes the
 * structure. deserialize gathers values into locals, records in a bitmask which indices were seen,
 * and passes both to a MessageDto constructor that takes seen1.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import zendesk.conversationkit.android.internal.rest.model.CoordinatesDto
import zendesk.conversationkit.android.internal.rest.model.DisplaySettingsDto
import zendesk.conversationkit.android.internal.rest.model.LocationDto
import zendesk.conversationkit.android.internal.rest.model.MessageDto
import zendesk.conversationkit.android.internal.rest.model.MessageSourceDto

/**
 * A singleton object whose only property is the descriptor, built once, so one instance serves
 * every encode and decode call.
 */
public object MessageDtoSerializer : GeneratedSerializer<MessageDto> {

    /**
     * The order of the addElement calls defines the indices 0 to 25 used in deserialize and
     * childSerializers, so inserting or reordering an entry means renumbering the when branches,
     * the bit values and the array together. The count 26 must equal the number of addElement
     * calls. Each false marks the element as not optional. "_id" is the serial name for the id
     * field.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageDto", this, 26)
            .also { it.addElement("_id", false) }
            .also { it.addElement("authorId", false) }
            .also { it.addElement("role", false) }
            .also { it.addElement("subroles", false) }
            .also { it.addElement("name", false) }
            .also { it.addElement("avatarUrl", false) }
            .also { it.addElement("received", false) }
            .also { it.addElement("type", false) }
            .also { it.addElement("text", false) }
            .also { it.addElement("textFallback", false) }
            .also { it.addElement("altText", false) }
            .also { it.addElement("payload", false) }
            .also { it.addElement("metadata", false) }
            .also { it.addElement("mediaUrl", false) }
            .also { it.addElement("mediaType", false) }
            .also { it.addElement("mediaSize", false) }
            .also { it.addElement("coordinates", false) }
            .also { it.addElement("location", false) }
            .also { it.addElement("actions", false) }
            .also { it.addElement("items", false) }
            .also { it.addElement("displaySettings", false) }
            .also { it.addElement("blockChatInput", false) }
            .also { it.addElement("fields", false) }
            .also { it.addElement("quotedMessageId", false) }
            .also { it.addElement("source", false) }
            .also { it.addElement("attachmentId", false) }

    /**
     * Opens a structure for the descriptor, lets MessageDto's write$Self function emit the
     * elements, then closes it. endStructure must come after the write so the format can finish
     * the object, which for JSON means writing the closing brace.
     */
    override fun serialize(encoder: Encoder, value: MessageDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        MessageDto.`write$Self$zendesk_conversationkit_conversationkit_android`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, storing each one in the local for its
     * index. Locals start as null, and received starts as 0.0. An element absent from the input
     * therefore reaches the constructor as that default, and only bitMask0 tells which elements
     * actually arrived.
     */
    override fun deserialize(decoder: Decoder): MessageDto {
        var id: String? = null
        var authorId: String? = null
        var role: String? = null
        var subroles: List<String>? = null
        var name: String? = null
        var avatarUrl: String? = null
        var received: Double = 0.0
        var type: String? = null
        var text: String? = null
        var textFallback: String? = null
        var altText: String? = null
        var payload: String? = null
        var metadata: Map<String, String>? = null
        var source: MessageSourceDto? = null
        var mediaUrl: String? = null
        var mediaType: String? = null
        var mediaSize: Long? = null
        var coordinates: CoordinatesDto? = null
        var location: LocationDto? = null
        var actions: List<String>? = null
        var items: List<String>? = null
        var display: DisplaySettingsDto? = null
        var blockChatInput: Boolean? = null
        var fields: List<String>? = null
        var quotedMessageId: String? = null
        var attachmentId: String? = null

        // Bit i is set when element i is read. Index 0 sets 0x1, index 16 sets 0x1_0000 (1 shl
        // 16), and index 25 sets 0x200_0000. If all 26 elements arrive, the mask is 0x3FF_FFFF.
        // Setting a bit again on a repeated key leaves the mask unchanged.
        var bitMask0 = 0

        // This same composite decoder must read every element and be closed with endStructure
        // after the loop.
        val input = decoder.beginStructure(descriptor)
        loop@
        while (true) {
            // decodeElementIndex yields indices in input order, not descriptor order, so the
            // branches can run in any sequence. A repeated key runs its branch again, and the
            // variable takes the new result. Any index that is neither DECODE_DONE nor in 0..25
            // reaches else and throws UnknownFieldException, which aborts the whole decode.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Indices 0, 1, 2 and 7 are read with the non-nullable decodeStringElement,
                // matching the plain StringSerializer entries in childSerializers.
                0 ->
                    id = input.decodeStringElement(descriptor, index = 0).also { bitMask0 = bitMask0 or 0x1 }
                1 ->
                    authorId = input.decodeStringElement(descriptor, index = 1).also { bitMask0 = bitMask0 or 0x2 }
                2 ->
                    role = input.decodeStringElement(descriptor, index = 2).also { bitMask0 = bitMask0 or 0x4 }
                // Nullable elements pass their current local as the previous value, which is null
                // unless the same key appeared earlier in the input. Indices 3, 12, 18, 19 and 22
                // use the entry of MessageDto.A at the same index, and childSerializers uses those
                // same entries wrapped in nullable.
                3 ->
                    subroles = input.decodeNullableSerializableElement(
                        descriptor, index = 3,
                        MessageDto.A[3], subroles
                    ).also { bitMask0 = bitMask0 or 0x8 }
                4 ->
                    name = input.decodeNullableSerializableElement(
                        descriptor, index = 4,
                        StringSerializer, name
                    ).also { bitMask0 = bitMask0 or 0x10 }
                5 ->
                    avatarUrl = input.decodeNullableSerializableElement(
                        descriptor, index = 5,
                        StringSerializer, avatarUrl
                    ).also { bitMask0 = bitMask0 or 0x20 }
                // received is read as a non-nullable Double. If the element is missing, the local
                // keeps 0.0 and bit 0x40 stays clear, so only that bit of seen1 distinguishes a
                // missing value from a sent 0.0.
                6 ->
                    received = input.decodeDoubleElement(descriptor, index = 6).also { bitMask0 = bitMask0 or 0x40 }
                7 ->
                    type = input.decodeStringElement(descriptor, index = 7).also { bitMask0 = bitMask0 or 0x80 }
                8 ->
                    text = input.decodeNullableSerializableElement(
                        descriptor, index = 8,
                        StringSerializer, text
                    ).also { bitMask0 = bitMask0 or 0x100 }
                9 ->
                    textFallback = input.decodeNullableSerializableElement(
                        descriptor, index = 9,
                        StringSerializer, textFallback
                    ).also { bitMask0 = bitMask0 or 0x200 }
                10 ->
                    altText = input.decodeNullableSerializableElement(
                        descriptor, index = 10,
                        StringSerializer, altText
                    ).also { bitMask0 = bitMask0 or 0x400 }
                11 ->
                    payload = input.decodeNullableSerializableElement(
                        descriptor, index = 11,
                        StringSerializer, payload
                    ).also { bitMask0 = bitMask0 or 0x800 }
                12 ->
                    metadata = input.decodeNullableSerializableElement(
                        descriptor, index = 12,
                        MessageDto.A[12], metadata
                    ).also { bitMask0 = bitMask0 or 0x1000 }
                13 ->
                    mediaUrl = input.decodeNullableSerializableElement(
                        descriptor, index = 13,
                        StringSerializer, mediaUrl
                    ).also { bitMask0 = bitMask0 or 0x2000 }
                14 ->
                    mediaType = input.decodeNullableSerializableElement(
                        descriptor, index = 14,
                        StringSerializer, mediaType
                    ).also { bitMask0 = bitMask0 or 0x4000 }
                15 ->
                    mediaSize = input.decodeNullableSerializableElement(
                        descriptor, index = 15,
                        LongSerializer, mediaSize
                    ).also { bitMask0 = bitMask0 or 0x8000 }
                16 ->
                    coordinates = input.decodeNullableSerializableElement(
                        descriptor, index = 16,
                        CoordinatesDtoSerializer, coordinates
                    ).also { bitMask0 = bitMask0 or 0x1_0000 }
                17 ->
                    location = input.decodeNullableSerializableElement(
                        descriptor, index = 17,
                        LocationDtoSerializer, location
                    ).also { bitMask0 = bitMask0 or 0x2_0000 }
                18 ->
                    actions = input.decodeNullableSerializableElement(
                        descriptor, index = 18,
                        MessageDto.A[18], actions
                    ).also { bitMask0 = bitMask0 or 0x4_0000 }
                19 ->
                    items = input.decodeNullableSerializableElement(
                        descriptor, index = 19,
                        MessageDto.A[19], items
                    ).also { bitMask0 = bitMask0 or 0x8_0000 }
                // Element 20, serialized as "displaySettings", is decoded with PlaybackStates and
                // stored in display, which becomes the constructor's displaySettings argument.
                20 ->
                    display = input.decodeNullableSerializableElement(
                        descriptor, index = 20,
                        PlaybackStates, display
                    ).also { bitMask0 = bitMask0 or 0x10_0000 }
                21 ->
                    blockChatInput = input.decodeNullableSerializableElement(
                        descriptor, index = 21,
                        BooleanSerializer, blockChatInput
                    ).also { bitMask0 = bitMask0 or 0x20_0000 }
                22 ->
                    fields = input.decodeNullableSerializableElement(
                        descriptor, index = 22,
                        MessageDto.A[22], fields
                    ).also { bitMask0 = bitMask0 or 0x40_0000 }
                23 ->
                    quotedMessageId = input.decodeNullableSerializableElement(
                        descriptor, index = 23,
                        StringSerializer, quotedMessageId
                    ).also { bitMask0 = bitMask0 or 0x80_0000 }
                // source is element 24 even though its local is declared earlier among the
                // variables. The index from decodeElementIndex, not the order of the locals,
                // decides which branch reads it.
                24 ->
                    source = input.decodeNullableSerializableElement(
                        descriptor, index = 24,
                        MessageSourceDtoSerializer, source
                    ).also { bitMask0 = bitMask0 or 0x100_0000 }
                25 ->
                    attachmentId = input.decodeNullableSerializableElement(
                        descriptor, index = 25,
                        StringSerializer, attachmentId
                    ).also { bitMask0 = bitMask0 or 0x200_0000 }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed after DECODE_DONE and before the result is built, so the format
        // consumes the end of the object and an enclosing decoder can continue after it.
        input.endStructure(descriptor)
        // The arguments are named, so their order may differ from the descriptor. The element
        // "items" feeds messageItems and the local display feeds displaySettings. seen1 carries
        // the bitmask, and deserializationConstructorMarker is always null here.
        return MessageDto(
            seen1 = bitMask0,
            id = id,
            authorId = authorId,
            role = role,
            subroles = subroles,
            name = name,
            avatarUrl = avatarUrl,
            received = received,
            type = type,
            text = text,
            textFallback = textFallback,
            altText = altText,
            payload = payload,
            metadata = metadata,
            mediaUrl = mediaUrl,
            mediaType = mediaType,
            mediaSize = mediaSize,
            coordinates = coordinates,
            location = location,
            actions = actions,
            messageItems = items,
            displaySettings = display,
            blockChatInput = blockChatInput,
            fields = fields,
            quotedMessageId = quotedMessageId,
            source = source,
            attachmentId = attachmentId,
            deserializationConstructorMarker = null
        )
    }

    /**
     * Entry i must be the serializer for descriptor element i. The five non-nullable entries (0,
     * 1, 2, 6, 7) match the elements read with decodeStringElement or decodeDoubleElement. Every
     * other entry is wrapped in nullable to match decodeNullableSerializableElement. Keep this
     * array, the descriptor and the when branches aligned when adding a field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        /* 0 */ StringSerializer, /* 1 */ StringSerializer, /* 2 */ StringSerializer,
        /* 3 */ MessageDto.A[3].nullable,
        /* 4 */ StringSerializer.nullable,
        /* 5 */ StringSerializer.nullable,
        /* 6 */ DoubleSerializer,
        /* 7 */ StringSerializer,
        /* 8 */ StringSerializer.nullable,
        /* 9 */ StringSerializer.nullable,
        /* 10 */ StringSerializer.nullable,
        /* 11 */ StringSerializer.nullable,
        /* 12 */ MessageDto.A[12].nullable,
        /* 13 */ StringSerializer.nullable,
        /* 14 */ StringSerializer.nullable,
        /* 15 */ LongSerializer.nullable,
        /* 16 */ CoordinatesDtoSerializer.nullable,
        /* 17 */ LocationDtoSerializer.nullable,
        /* 18 */ MessageDto.A[18].nullable,
        /* 19 */ MessageDto.A[19].nullable,
        /* 20 */ PlaybackStates.nullable,
        /* 21 */ BooleanSerializer.nullable,
        /* 22 */ MessageDto.A[22].nullable,
        /* 23 */ StringSerializer.nullable,
        /* 24 */ MessageSourceDtoSerializer.nullable,
        /* 25 */ StringSerializer.nullable
    )

    /**
     * MessageDto takes no type parameters, so there are no argument serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
