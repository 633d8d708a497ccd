/*
 * Converts EpisodeDTO.Metadata, the schedule record nested under an episode's listenagain key, to
 * and from eight elements at fixed indexes 0 to 7. As in the episode serializer, deserialize reads
 * keys in whatever order the decoder reports them, sets one bit per index in an 8-bit mask, and
 * accepts the result only when the mask is 0xff. serialize writes the same eight elements back in
 * index order. Both timestamps use InstantSerializer2, and the element order is shared by the
 * descriptor, both methods and childSerializers.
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
object EpisodeMetadataSerializer : GeneratedSerializer<EpisodeDTO.Metadata> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrolio.data.network.lapi.dto.EpisodeDTO.Metadata") {
            element("ScheduleId", Int.serializer().descriptor)
            element("ShowId", Int.serializer().descriptor)
            element("ScheduleDescription", String.serializer().descriptor)
            element("ScheduleImageUrl", String.serializer().descriptor)
            element("ScheduleStart", InstantSerializer2.descriptor)
            element("ScheduleExpiresAt", InstantSerializer2.descriptor)
            element("ScheduleStationCode", String.serializer().descriptor)
            element("ScheduleListenAgainAACUrl", String.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): EpisodeDTO.Metadata {
        val descriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        // The zero starting values for scheduleId and showId are placeholders; when either key is
        // absent, its bit stays clear and the mask check throws before a 0 can be returned.
        var scheduleId: Int = 0
        var showId: Int = 0
        var scheduleDescription: String? = null
        var scheduleImageUrl: String? = null
        var scheduleStart: Instant? = null
        var scheduleExpiresAt: Instant? = null
        var scheduleStationCode: String? = null
        var scheduleListenAgainAACUrl: String? = null
        var loop = true
        while (loop) {
            // Each branch decodes one element and sets bit 1 shl index, so index 5 sets 0x20 and
            // index 7 sets 0x80.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    scheduleId = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    showId = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    scheduleDescription = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    scheduleImageUrl = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    // ScheduleStart and ScheduleExpiresAt are both required and non-null, so an
                    // input that carries only one of them is rejected.
                    scheduleStart = input.decodeSerializableElement(descriptor, 4, InstantSerializer2, scheduleStart)
                    seen = seen or 0x10
                }
                5 -> {
                    scheduleExpiresAt = input.decodeSerializableElement(descriptor, 5, InstantSerializer2, scheduleExpiresAt)
                    seen = seen or 0x20
                }
                6 -> {
                    scheduleStationCode = input.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    scheduleListenAgainAACUrl = input.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: an input without ScheduleExpiresAt leaves bit 0x20 clear, so seen is 0xdf,
        // which differs from 0xff, and the missing-field error names that key.
        input.endStructure(descriptor)
        // All elements are required
        if ((seen and 0xff) != 0xff) {
            throwMissingFieldException(seen, 0xff, descriptor)
        }
        // Every nullable local below had its bit set by then, so the !! assertions only convert
        // types.
        return EpisodeDTO.Metadata(
            id = scheduleId,
            showId = showId,
            description = scheduleDescription!!,
            imageUrl = scheduleImageUrl!!,
            startedAt = scheduleStart!!,
            expiresAt = scheduleExpiresAt!!,
            stationCode = scheduleStationCode!!,
            streamUrl = scheduleListenAgainAACUrl!!
        )
    }

    override fun serialize(encoder: Encoder, value: EpisodeDTO.Metadata) {
        val descriptor: SerialDescriptor = descriptor
        // Writes all eight elements with none omitted, which keeps the output readable by
        // deserialize, since every key is required.
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.showId)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeStringElement(descriptor, 3, value.imageUrl)
        output.encodeSerializableElement(descriptor, 4, InstantSerializer2, value.startedAt)
        output.encodeSerializableElement(descriptor, 5, InstantSerializer2, value.expiresAt)
        output.encodeStringElement(descriptor, 6, value.stationCode)
        output.encodeStringElement(descriptor, 7, value.streamUrl)
        output.endStructure(descriptor)
    }

    /**
     * Keep this array in descriptor order; InstantSerializer2 appears twice because indexes 4 and
     * 5 are both timestamps.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        InstantSerializer2,
        InstantSerializer2,
        String.serializer(),
        String.serializer()
    )
}
