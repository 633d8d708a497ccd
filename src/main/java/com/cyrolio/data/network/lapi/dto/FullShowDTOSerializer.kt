/*
 * Converts FullShowDTO to and from four indexed elements: title, premium flag, a nullable
 * last-episode timestamp and a nested listenagain_show object that ShowMetadataSerializer handles.
 * deserialize tracks which indexes arrived in a 4-bit mask and rejects the object unless the mask
 * is 0xf. serialize writes the four elements back in the same index order. Unlike the episode
 * serializers, an unexpected index raises a plain SerializationException.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer2
import java.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FullShowDTOSerializer : GeneratedSerializer<FullShowDTO> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrolio.data.network.lapi.dto.FullShowDTO") {
            // Index 2 is declared through InstantSerializer2.nullable, so its descriptor accepts a
            // null value while the element itself still counts as required.
            element("title", String.serializer().descriptor)
            element("is_premium_only", Boolean.serializer().descriptor)
            element("last_episode_published_at", InstantSerializer2.nullable.descriptor)
            element("listenagain_show", ShowMetadataSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): FullShowDTO {
        val descriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        var name: String? = null
        var isPremiumOnly: Boolean = false
        // lastEpisodePublishedAt is the only local that may legitimately remain null in the
        // result, so it is passed on without an assertion.
        var lastEpisodePublishedAt: Instant? = null
        var metadata: FullShowDTO.ShowMetadata? = null
        var loop = true
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    isPremiumOnly = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // A null in the input sets the field to null and still sets bit 4. If the key
                    // never appears, the bit stays clear and the check below fails, even though
                    // the property is nullable.
                    lastEpisodePublishedAt =
                        input.decodeNullableSerializableElement(descriptor, 2, InstantSerializer2, lastEpisodePublishedAt)
                    seen = seen or 4
                }
                3 -> {
                    metadata = input.decodeSerializableElement(descriptor, 3, ShowMetadataSerializer, metadata)
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Example: an input that lacks listenagain_show leaves seen at 0x7, and 0x7 and 0xf is not
        // 0xf, so a missing-field error is thrown.
        input.endStructure(descriptor)
        // All elements are required
        if ((seen and 0xf) != 0xf) {
            throwMissingFieldException(seen, 0xf, descriptor)
        }
        return FullShowDTO(
            name = name!!,
            isPremiumOnly = isPremiumOnly,
            lastEpisodePublishedAt = lastEpisodePublishedAt,
            metadata = metadata!!
        )
    }

    override fun serialize(encoder: Encoder, value: FullShowDTO) {
        val descriptor: SerialDescriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeBooleanElement(descriptor, 1, value.isPremiumOnly)
        // A null timestamp is passed to the encoder as a null element rather than skipping index
        // 2; how a null is written is up to the encoder.
        output.encodeNullableSerializableElement(descriptor, 2, InstantSerializer2, value.lastEpisodePublishedAt)
        output.encodeSerializableElement(descriptor, 3, ShowMetadataSerializer, value.metadata)
        output.endStructure(descriptor)
    }

    /**
     * Keep this array in descriptor order; index 2 must stay the nullable serializer so that it
     * matches the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer(),
        InstantSerializer2.nullable,
        ShowMetadataSerializer
    )
}
