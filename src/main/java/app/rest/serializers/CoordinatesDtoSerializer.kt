/*
 * Converts CoordinatesDto to and from a structure with two required doubles, "lat" at index 0 and
 * "long" at index 1. serialize writes both in index order; deserialize reads elements in whatever
 * order the decoder yields them, records which ones arrived, and rejects the result after the loop
 * if either is missing.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.internal.rest.model.CoordinatesDto

internal object CoordinatesDtoSerializer : GeneratedSerializer<CoordinatesDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.CoordinatesDto", this, 2).apply {
            // false marks the element required; deserialize enforces that itself with the flag
            // checks after the loop.
            addElement("lat", false)
            addElement("long", false)
        }

    override fun serialize(encoder: Encoder, value: CoordinatesDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.lat)
        output.encodeDoubleElement(descriptor, 1, value.long)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CoordinatesDto {
        var input = decoder.beginStructure(descriptor)
        // Both coordinates start at 0.0; an absent "lat" or "long" is rejected after the loop
        // rather than decoded as 0.0, which would look like a real coordinate.
        var lat: Double = 0.0
        var long: Double = 0.0
        // Set only when the matching element is decoded; a repeated key keeps the last value and
        // leaves the flag true.
        var latSeen = false
        var longSeen = false
        loop@ while (true) {
            // Any index outside 0 and 1 aborts decoding with UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { lat = input.decodeDoubleElement(descriptor, 0); latSeen = true }
                1 -> { long = input.decodeDoubleElement(descriptor, 1); longSeen = true }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // lat is checked first, so input lacking both fields reports 'lat'; endStructure has
        // already run by this point.
        if (!latSeen) throw SerializationException("Field 'lat' is required, but it was missing")
        if (!longSeen) throw SerializationException("Field 'long' is required, but it was missing")
        return CoordinatesDto(lat, long)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Order mirrors the descriptor: index 0 is lat, index 1 is long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DoubleSerializer, DoubleSerializer)
}
