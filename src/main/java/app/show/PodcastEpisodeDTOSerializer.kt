// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.InstantSerializer2
import com.cyrolio.data.network.lapi.dto.PodcastEpisodeDTO
import java.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts PodcastEpisodeDTO to an eight-element structure that mixes ints, a long, strings and an
 * Instant. PodcastEpisodeResponseDTOSerializer and PodcastShowDTOSerializer also use it as the
 * nested serializer for their episode elements.
 */
public object PodcastEpisodeDTOSerializer : GeneratedSerializer<PodcastEpisodeDTO> {
    /**
     * The count 8 must equal the number of addElement calls below. This order sets the indices
     * that deserialize, write$Self and childSerializers all rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.PodcastEpisodeDTO",
        PodcastEpisodeDTOSerializer,
        8
    ).apply {
        addElement("PodcastId", false)
        addElement("PodcastChannelId", false)
        addElement("PodcastTitle", false)
        addElement("PodcastDescription", false)
        addElement("PodcastImageUrl", false)
        addElement("PodcastPublishDate", false)
        addElement("PodcastDuration", false)
        addElement("PodcastExtMediaUrl", false)
    }
    /**
     * Numeric fields default to 0 and the rest to null until their key is seen. For element i, the
     * bit is 1 shl i: an input with only PodcastId, PodcastTitle and PodcastDuration gives 1 or 4
     * or 64 = 69, and all eight keys give 255.
     */
    override fun deserialize(decoder: Decoder): PodcastEpisodeDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var podcastId: Int = 0
        var podcastChannelId: Int = 0
        var podcastTitle: String? = null
        var podcastDescription: String? = null
        var podcastImageUrl: String? = null
        // Declared nullable only so it has a value before decoding; element 5 itself is read with
        // a non-null decode call.
        var podcastPublishDate: Instant? = null
        var podcastDuration: Long = 0L
        var podcastExtMediaUrl: String? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        var decode: Boolean = true
        while (decode) {
            when (val index = input.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    podcastId = input.decodeIntElement(descriptor = descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    podcastChannelId = input.decodeIntElement(descriptor = descriptor, index = 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    podcastTitle = input.decodeStringElement(descriptor = descriptor, index = 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    podcastDescription = input.decodeStringElement(descriptor = descriptor, index = 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    podcastImageUrl = input.decodeStringElement(descriptor = descriptor, index = 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    // InstantSerializer2 turns the encoded date into an Instant, in whatever
                    // encoded form that serializer defines. previousValue is passed so that a
                    // format able to merge can update the earlier value when the key repeats.
                    podcastPublishDate = input.decodeSerializableElement(descriptor = descriptor, index = 5, deserializer = InstantSerializer2, previousValue = podcastPublishDate)
                    bitMask = bitMask or 32
                }
                6 -> {
                    // The duration is read as a 64-bit long, matching LongSerializer at index 6 in
                    // childSerializers.
                    podcastDuration = input.decodeLongElement(descriptor = descriptor, index = 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    podcastExtMediaUrl = input.decodeStringElement(descriptor = descriptor, index = 7)
                    bitMask = bitMask or 128
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(descriptor = descriptor)
        return PodcastEpisodeDTO(seen0 = bitMask, podcastId = podcastId, podcastChannelId = podcastChannelId, podcastTitle = podcastTitle, podcastDescription = podcastDescription, podcastImageUrl = podcastImageUrl, podcastPublishDate = podcastPublishDate, podcastDuration = podcastDuration, podcastExtMediaUrl = podcastExtMediaUrl, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: PodcastEpisodeDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        PodcastEpisodeDTO.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * Entries follow element order, so index 5 is InstantSerializer2 and index 6 is
     * LongSerializer. None are nullable, matching the non-null decode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, InstantSerializer2, LongSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
