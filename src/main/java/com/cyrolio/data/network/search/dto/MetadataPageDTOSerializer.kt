/*
 * Converts page metadata made of four integers to and from a structured format with
 * kotlinx.serialization. Decoding reads elements in the order the decoder reports them and records
 * each index it sees as a bit in a mask. After the structure ends, decoding checks that all four
 * bits are set before building the object. Encoding hands the field writing to the class's own
 * write$Self$data_release method, between the begin and end structure calls.
 */
package com.cyrolio.data.network.search.dto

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MetadataPageDTOSerializer : GeneratedSerializer<PaginatedDTO.MetaDataDTO.MetadataPageDTO> {
    /**
     * The element names are the wire keys, at indexes 0 to 3, which match the branches in
     * deserialize; false marks each one as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.network.search.dto.PaginatedDTO.MetaDataDTO.MetadataPageDTO", this, 4).apply {
        addElement("current", false)
        addElement("total_pages", false)
        addElement("total_results", false)
        addElement("size", false)
    }
    override fun deserialize(decoder: Decoder): PaginatedDTO.MetaDataDTO.MetadataPageDTO {
        val struct = decoder.beginStructure(descriptor)
        var loop = true
        // Bit mask of decoded elements: index 0 sets 1, index 1 sets 2, index 2 sets 4 and index 3
        // sets 8.
        var seen = 0
        var current = 0
        var totalPages = 0
        var totalResults = 0
        var size = 0
        while (loop) {
            // Any index other than the four declared ones, or DECODE_DONE, fails with
            // UnknownFieldException.
            when (val i = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    current = struct.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    totalPages = struct.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    totalResults = struct.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    size = struct.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        struct.endStructure(descriptor)
        // All four elements are required
        if ((seen and 15) != 15) {
            // Example: if total_results is absent, seen is 1 or 2 or 8, which is 11, and 11 and 15
            // gives 11, so decoding fails; the mask and descriptor are passed so the missing names
            // can be reported.
            throwMissingFieldException(seen, 15, descriptor)
        }
        return PaginatedDTO.MetaDataDTO.MetadataPageDTO(current, totalPages, totalResults, size)
    }
    override fun serialize(encoder: Encoder, value: PaginatedDTO.MetaDataDTO.MetadataPageDTO) {
        val struct = encoder.beginStructure(descriptor)
        PaginatedDTO.MetaDataDTO.MetadataPageDTO.`write$Self$data_release`(value, struct, descriptor)
        struct.endStructure(descriptor)
    }
    /**
     * Lists the element serializers in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer()
    )
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
