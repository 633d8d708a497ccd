// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.network.lapi.dto.EventDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts EventDTO to and from any kotlinx.serialization format as a four-element structure of
 * strings that may each be null. deserialize and serialize share the one descriptor below, so
 * indices 0 to 3 mean the same field in both directions.
 */
public object EventDTOSerializer : GeneratedSerializer<EventDTO> {
    /**
     * The count 4 has to equal the number of addElement calls, since the descriptor sizes its
     * element tables from it. The names are the keys a format such as JSON matches, and their
     * order fixes each element's index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.EventDTO",
        EventDTOSerializer,
        4
    ).apply {
        // Passing false marks every element as not optional, so the descriptor reports all four as
        // required.
        addElement("eventSongTitle", false)
        addElement("eventSongArtist", false)
        addElement("eventImageUrl", false)
        addElement("eventImageUrlSmall", false)
    }
    /**
     * Reads elements in whatever order the decoder yields them until DECODE_DONE. A key missing
     * from the input keeps its null and leaves its bit clear: with only the title and the large
     * image URL present the mask ends as 1 or 4 = 5, and with all four it is 15.
     */
    override fun deserialize(decoder: Decoder): EventDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var eventSongTitle: String? = null
        var eventSongArtist: String? = null
        var eventImageUrl: String? = null
        var eventImageUrlSmall: String? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        var decode: Boolean = true
        while (decode) {
            when (val index = input.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    // The nullable decode lets an explicit null through as null and still sets the
                    // bit, so the mask separates a key sent as null from one never sent. If the
                    // same key appears twice, the later value wins.
                    eventSongTitle = input.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = StringSerializer, previousValue = eventSongTitle)
                    bitMask = bitMask or 1
                }
                1 -> {
                    eventSongArtist = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = StringSerializer, previousValue = eventSongArtist)
                    bitMask = bitMask or 2
                }
                2 -> {
                    eventImageUrl = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2, deserializer = StringSerializer, previousValue = eventImageUrl)
                    bitMask = bitMask or 4
                }
                3 -> {
                    eventImageUrlSmall = input.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = StringSerializer, previousValue = eventImageUrlSmall)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        // endStructure has to follow the loop so the format can finish the structure that
        // beginStructure opened.
        input.endStructure(descriptor = descriptor)
        // The marker argument only selects the serialization constructor overload, so null is
        // enough.
        return EventDTO(seen0 = bitMask, eventSongTitle = eventSongTitle, eventSongArtist = eventSongArtist, eventImageUrl = eventImageUrl, eventImageUrlSmall = eventImageUrlSmall, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: EventDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        EventDTO.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * Order and nullability must line up with the descriptor's elements, because the descriptor
     * takes its element descriptors from this array. Each entry is nullable to match the String?
     * decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
