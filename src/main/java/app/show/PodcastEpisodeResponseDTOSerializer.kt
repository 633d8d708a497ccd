// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.network.lapi.dto.PodcastEpisodeDTO
import com.cyrolio.data.network.lapi.dto.PodcastEpisodeResponseDTO
import kotlinx.serialization.InternalSerializationApi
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

/**
 * Handles PodcastEpisodeResponseDTO, a two-element wrapper that pairs a premium-only flag with one
 * episode, and hands the episode element to PodcastEpisodeDTOSerializer.
 */
public object PodcastEpisodeResponseDTOSerializer : GeneratedSerializer<PodcastEpisodeResponseDTO> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.PodcastEpisodeResponseDTO",
        PodcastEpisodeResponseDTOSerializer,
        2
    ).apply {
        // These snake_case strings are the keys the format matches at this level, unlike the
        // PascalCase keys inside the nested episode. Changing a string here changes which input
        // key fills the element.
        addElement("is_premium_only", false)
        addElement("podcast_episode", false)
    }
    /**
     * An absent flag stays false with bit 1 clear, and an absent episode stays null with bit 2
     * clear. A full input gives mask 3, and one with only the episode gives 2.
     */
    override fun deserialize(decoder: Decoder): PodcastEpisodeResponseDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var isPremiumOnly: Boolean = false
        var podcastEpisode: PodcastEpisodeDTO? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        var decode: Boolean = true
        while (decode) {
            when (val index = input.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    isPremiumOnly = input.decodeBooleanElement(descriptor = descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // Decoding recurses into PodcastEpisodeDTOSerializer.deserialize, which opens
                    // and closes its own nested structure before control returns to this loop. The
                    // non-nullable call gives no null path here, unlike
                    // decodeNullableSerializableElement.
                    podcastEpisode = input.decodeSerializableElement(descriptor = descriptor, index = 1, deserializer = PodcastEpisodeDTOSerializer, previousValue = podcastEpisode)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        // Closing only after the loop lets the format consume the rest of this wrapper once the
        // nested episode is done.
        input.endStructure(descriptor = descriptor)
        return PodcastEpisodeResponseDTO(seen0 = bitMask, isPremiumOnly = isPremiumOnly, podcastEpisode = podcastEpisode, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: PodcastEpisodeResponseDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        PodcastEpisodeResponseDTO.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * PodcastEpisodeDTOSerializer is used as it is, without nullable, so the descriptor reports
     * the episode element as non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, PodcastEpisodeDTOSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
