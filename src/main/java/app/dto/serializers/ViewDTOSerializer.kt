/*
 * Serializes ViewDTO with kotlinx.serialization in plugin-generated form. The descriptor fixes
 * four indices. deserialize collects id, regionId, code and the items list in any order, tracking
 * which ones arrived in a bitmask, then builds ViewDTO through its mask-taking constructor. The
 * items list is decoded with the serializer ViewDTO itself exposes, so both sides stay in step.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.ViewDTO
import com.cyrolio.data.network.api.dto.ViewItemDTO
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
object ViewDTOSerializer : GeneratedSerializer<ViewDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.ViewDTO", this, 4).apply {
            addElement("id", false)
            addElement("regionId", false)
            addElement("code", false)
            addElement("items", false)
        }


    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ViewDTO {
        val dec = decoder.beginStructure(descriptor)
        // Index 3 of ViewDTO.childSerializers is the serializer for the items list. The cast below
        // depends on that position.
        val serializers = ViewDTO.childSerializers
        // Bit n is set once element n has been read.
        var bitMask0 = 0
        var local0 = 0
        var local1 = 0
        var local2: String? = null
        var local3: List<ViewItemDTO>? = null
        var readAll = true
        while (readAll) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = dec.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x01
                }

                1 -> {
                    local1 = dec.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x02
                }

                2 -> {
                    local2 = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x04
                }

                3 -> {
                    // local3 is passed as the previous value, so a repeated items key is decoded
                    // with the earlier list available.
                    local3 = dec.decodeSerializableElement(
                        descriptor, 3, serializers[3] as KSerializer<List<ViewItemDTO>>, local3
                    )
                    bitMask0 = bitMask0 or 0x08
                }

                // Any index outside 0–3 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // For example, a mask of 0x0F (15) means all four elements were read, and 0x07 means items
        // was never seen, leaving local3 null.
        return ViewDTO(bitMask0, local0, local1, local2, local3, null)
    }

    override fun serialize(encoder: Encoder, value: ViewDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        ViewDTO.`write$Self$data_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        // The last entry of ViewDTO's own child serializers is reused for items rather than
        // building a new list serializer.
        val lastSerializer = ViewDTO.childSerializers.last()
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer(), lastSerializer)
    }
}
