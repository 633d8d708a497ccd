/*
 * Converts EpisodeDTO to and from a structured format with a hand-written serializer that refers
 * to each of its six elements only by index 0 to 5. The descriptor, deserialize, serialize and
 * childSerializers must keep that same index order. Decoding accepts keys in any order, marks each
 * one in a bit mask, and rejects the object unless all six were seen. Nested listenagain objects
 * go through EpisodeMetadataSerializer and timestamps through InstantSerializer2.
 */
package com.cyrolio.data.network.lapi.dto

import com.cyrolio.data.InstantSerializer2
import java.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EpisodeDTOSerializer : GeneratedSerializer<EpisodeDTO> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrolio.data.network.lapi.dto.EpisodeDTO") {
            element("id", String.serializer().descriptor)
            element("title", String.serializer().descriptor)
            element("duration", Long.serializer().descriptor)
            element("published_at", InstantSerializer2.descriptor)
            element("is_premium_only", Boolean.serializer().descriptor)
            element("listenagain", EpisodeMetadataSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): EpisodeDTO {
        val descriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        var id: String? = null
        var title: String? = null
        // duration and isPremiumOnly start at 0 and false only because primitives need a value; if
        // their keys are absent, the mask check throws before these placeholders can reach the
        // result.
        var duration: Long = 0
        var publishedAt: Instant? = null
        var isPremiumOnly: Boolean = false
        var listenagain: EpisodeDTO.Metadata? = null
        var loop = true
        while (loop) {
            // decodeElementIndex returns the index of the next key present, or DECODE_DONE when
            // the object ends, so keys may arrive in any order; a repeated primitive key
            // overwrites the earlier value.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    duration = input.decodeLongElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    publishedAt = input.decodeSerializableElement(descriptor, 3, InstantSerializer2, publishedAt)
                    seen = seen or 8
                }
                4 -> {
                    isPremiumOnly = input.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    listenagain = input.decodeSerializableElement(descriptor, 5, EpisodeMetadataSerializer, listenagain)
                    seen = seen or 0x20
                }
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: an input without title leaves seen at 0x3d, and 0x3d and 0x3f is still 0x3d, so
        // the check below throws a missing-field error instead of reaching the title!! assertion.
        input.endStructure(descriptor)
        // All elements are required
        if ((seen and 0x3f) != 0x3f) {
            throwMissingFieldException(seen, 0x3f, descriptor)
        }
        return EpisodeDTO(
            id = id!!,
            name = title!!,
            length = duration,
            publishedAt = publishedAt!!,
            isPremiumOnly = isPremiumOnly,
            metadata = listenagain!!
        )
    }

    override fun serialize(encoder: Encoder, value: EpisodeDTO) {
        val descriptor: SerialDescriptor = descriptor
        // Every element is written in index order and none is skipped, so the output carries all
        // six keys that deserialize requires.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeLongElement(descriptor, 2, value.length)
        output.encodeSerializableElement(descriptor, 3, InstantSerializer2, value.publishedAt)
        output.encodeBooleanElement(descriptor, 4, value.isPremiumOnly)
        output.encodeSerializableElement(descriptor, 5, EpisodeMetadataSerializer, value.metadata)
        output.endStructure(descriptor)
    }

    /**
     * Keep this array in descriptor order; adding or moving an element means changing it, the
     * descriptor and both index-based methods together.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        InstantSerializer2,
        Boolean.serializer(),
        EpisodeMetadataSerializer
    )
}
