// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.network.lapi.dto.PodcastEpisodeDTO
import com.cyrolio.data.network.lapi.dto.PodcastShowDTO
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts PodcastShowDTO, a podcast channel with an optional latest episode, to a seven-element
 * structure. PodcastShowResponseDTOSerializer uses it for its podcast element.
 */
public object PodcastShowDTOSerializer : GeneratedSerializer<PodcastShowDTO> {
    /**
     * There are seven elements, one per addElement call. Index 1 is StationId and index 6 is the
     * latest episode, the only two read with nullable decoders below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.PodcastShowDTO",
        PodcastShowDTOSerializer,
        7
    ).apply {
        addElement("PodcastChannelId", false)
        addElement("StationId", false)
        addElement("PodcastChannelTitle", false)
        addElement("PodcastChannelDescription", false)
        addElement("PodcastChannelImageUrl", false)
        addElement("PodcastChannelTags", false)
        addElement("PodcastChannelLatestEpisode", false)
    }
    /**
     * The channel id defaults to 0 and the rest to null until seen. All seven keys give mask 127,
     * and a show lacking both the StationId and latest-episode keys gives 127 minus 2 minus 64,
     * which is 61.
     */
    override fun deserialize(decoder: Decoder): PodcastShowDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var podcastChannelId: Int = 0
        var stationId: Int? = null
        var podcastChannelTitle: String? = null
        var podcastChannelDescription: String? = null
        var podcastChannelImageUrl: String? = null
        var podcastChannelTags: String? = null
        var podcastChannelLatestEpisode: PodcastEpisodeDTO? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        var decode: Boolean = true
        while (decode) {
            when (val index = input.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    podcastChannelId = input.decodeIntElement(descriptor = descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // An explicit null station id still sets bit 2, so a null station id and a
                    // missing one leave the same value but different masks.
                    stationId = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = IntSerializer, previousValue = stationId)
                    bitMask = bitMask or 2
                }
                2 -> {
                    podcastChannelTitle = input.decodeStringElement(descriptor = descriptor, index = 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    podcastChannelDescription = input.decodeStringElement(descriptor = descriptor, index = 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    podcastChannelImageUrl = input.decodeStringElement(descriptor = descriptor, index = 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    // Tags are read as one string, not a list, matching StringSerializer at index
                    // 5.
                    podcastChannelTags = input.decodeStringElement(descriptor = descriptor, index = 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    // A null latest episode decodes to null without calling
                    // PodcastEpisodeDTOSerializer. A non-null one recurses into it, nesting a full
                    // episode structure inside this one.
                    podcastChannelLatestEpisode = input.decodeNullableSerializableElement(descriptor = descriptor, index = 6, deserializer = PodcastEpisodeDTOSerializer, previousValue = podcastChannelLatestEpisode)
                    bitMask = bitMask or 64
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(descriptor = descriptor)
        return PodcastShowDTO(seen0 = bitMask, podcastChannelId = podcastChannelId, stationId = stationId, podcastChannelTitle = podcastChannelTitle, podcastChannelDescription = podcastChannelDescription, podcastChannelImageUrl = podcastChannelImageUrl, podcastChannelTags = podcastChannelTags, podcastChannelLatestEpisode = podcastChannelLatestEpisode, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: PodcastShowDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        PodcastShowDTO.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * The nullable wrappers at indices 1 and 6 must stay in step with the nullable decode calls
     * for those elements. Every other entry is non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, IntSerializer.nullable, StringSerializer, StringSerializer, StringSerializer, StringSerializer, PodcastEpisodeDTOSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
