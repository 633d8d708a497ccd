/*
 * Converts a pagination object holding one required integer, "total_pages", to and from
 * SubscriptionsResponseDTO.Meta.Pagination, doing by hand what the serialization plugin would
 * generate. The descriptor names the element and childSerializers gives its serializer at the same
 * index. deserialize reads element indices until the decoder signals the end, then builds the
 * object through the synthetic constructor. serialize writes the single field inside a
 * beginStructure/endStructure pair.
 */
package com.cyrolio.data.network.appapi.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaginationSerializer : GeneratedSerializer<SubscriptionsResponseDTO.Meta.Pagination> {

    /**
     * The element count of 1 and the single addElement call must agree with the indices handled in
     * deserialize; false marks total_pages as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO.Meta.Pagination",
        this,
        1
    ).apply {
        addElement("total_pages", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionsResponseDTO.Meta.Pagination {
        val descriptor = descriptor
        // Shadows the parameter with the composite decoder that reads the elements; endStructure
        // must be called on it once the loop ends.
        val decoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the constructor reports missing ones.
        var seen = 0
        var totalPages = 0

        do {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    totalPages = decoder.decodeIntElement(descriptor, 0)
                    // With only one element, assigning 1 gives the same mask as or-ing it in; if
                    // the key never arrives, seen stays 0 and totalPages keeps its placeholder 0.
                    seen = 1
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        decoder.endStructure(descriptor)

        return SubscriptionsResponseDTO.Meta.Pagination(
            seen0 = seen,
            totalPages = totalPages,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionsResponseDTO.Meta.Pagination) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeIntElement(descriptor, 0, value.totalPages)
        encoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

}
