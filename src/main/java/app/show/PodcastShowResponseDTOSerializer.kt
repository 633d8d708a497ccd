// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.InstantSerializer2
import com.cyrolio.data.network.lapi.dto.PodcastShowDTO
import com.cyrolio.data.network.lapi.dto.PodcastShowResponseDTO
import java.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles PodcastShowResponseDTO, which wraps one PodcastShowDTO with a premium flag, a nullable
 * last publish time and a count. The show element is decoded and described through
 * PodcastShowDTOSerializer, so a full response nests a show structure and, inside it, an optional
 * episode structure.
 */
public object PodcastShowResponseDTOSerializer : GeneratedSerializer<PodcastShowResponseDTO> {
    /**
     * Four elements in this order. The snake_case keys belong to this wrapper, while the nested
     * show keeps its own PascalCase keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.PodcastShowResponseDTO",
        PodcastShowResponseDTOSerializer,
        4
    ).apply {
        addElement("is_premium_only", false)
        addElement("last_episode_published_at", false)
        addElement("podcast", false)
        addElement("num_audibles", false)
    }
    /**
     * Defaults are false, null, null and 0 until each key is seen. A response with every key gives
     * mask 15, and one missing only num_audibles gives 7.
     */
    override fun deserialize(decoder: Decoder): PodcastShowResponseDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var isPremiumOnly: Boolean = false
        var lastEpisodePublishedAt: Instant? = null
        var podcast: PodcastShowDTO? = null
        var numAudibles: Int = 0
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
                    // The nullable decode accepts an explicit null time without calling
                    // InstantSerializer2, and it still sets bit 2.
                    lastEpisodePublishedAt = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = InstantSerializer2, previousValue = lastEpisodePublishedAt)
                    bitMask = bitMask or 2
                }
                2 -> {
                    // The podcast element has no null path here. It recurses into
                    // PodcastShowDTOSerializer, which may in turn recurse into
                    // PodcastEpisodeDTOSerializer for the latest episode.
                    podcast = input.decodeSerializableElement(descriptor = descriptor, index = 2, deserializer = PodcastShowDTOSerializer, previousValue = podcast)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // A missing num_audibles key leaves 0, the same value as a sent 0; only bit 8
                    // tells the two apart.
                    numAudibles = input.decodeIntElement(descriptor = descriptor, index = 3)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(descriptor = descriptor)
        return PodcastShowResponseDTO(seen0 = bitMask, isPremiumOnly = isPremiumOnly, lastEpisodePublishedAt = lastEpisodePublishedAt, podcast = podcast, numAudibles = numAudibles, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: PodcastShowResponseDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        PodcastShowResponseDTO.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * InstantSerializer2 is wrapped as nullable at index 1 to match the nullable decode, while the
     * show at index 2 stays non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, InstantSerializer2.nullable, PodcastShowDTOSerializer, IntSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
