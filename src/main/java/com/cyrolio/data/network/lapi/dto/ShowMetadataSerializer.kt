/*
 * Converts FullShowDTO.ShowMetadata, the object nested under a full show's listenagain_show key,
 * to and from four elements at fixed indexes 0 to 3. deserialize takes keys in any order, marks
 * each index in a 4-bit mask, and rejects the object unless all four bits are set. serialize
 * writes the same four elements back in index order. The descriptor, both methods and
 * childSerializers must keep one shared element order.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ShowMetadataSerializer : GeneratedSerializer<FullShowDTO.ShowMetadata> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.cyrolio.data.network.lapi.dto.FullShowDTO.ShowMetadata") {
            element("ShowId", Int.serializer().descriptor)
            element("ShowDescription", String.serializer().descriptor)
            element("ShowImageUrl", String.serializer().descriptor)
            element("StationCode", String.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): FullShowDTO.ShowMetadata {
        val descriptor: SerialDescriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that has been read
        var seen = 0
        // id starts at 0 only because an Int needs a value; when ShowId is absent, the mask check
        // throws before this 0 can be returned.
        var id: Int = 0
        var description: String? = null
        var imageUrl: String? = null
        var stationCode: String? = null
        var loop = true
        while (loop) {
            // decodeElementIndex yields the index of the next key present or DECODE_DONE at the
            // end of the object; any other index is rejected with a SerializationException that
            // names that index.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    description = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    imageUrl = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    stationCode = input.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Example: an input without StationCode leaves seen at 0x7, and 0x7 and 0xf is not 0xf, so
        // a missing-field error is thrown before stationCode!! runs.
        input.endStructure(descriptor)
        // All elements are required
        if ((seen and 0xf) != 0xf) {
            throwMissingFieldException(seen, 0xf, descriptor)
        }
        return FullShowDTO.ShowMetadata(
            id = id,
            description = description!!,
            imageUrl = imageUrl!!,
            stationCode = stationCode!!
        )
    }

    override fun serialize(encoder: Encoder, value: FullShowDTO.ShowMetadata) {
        val descriptor: SerialDescriptor = descriptor
        // All four elements are always written, matching the requirement in deserialize that each
        // key be present.
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.description)
        output.encodeStringElement(descriptor, 2, value.imageUrl)
        output.encodeStringElement(descriptor, 3, value.stationCode)
        output.endStructure(descriptor)
    }

    /**
     * Keep this array in descriptor order when adding or moving an element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )
}
