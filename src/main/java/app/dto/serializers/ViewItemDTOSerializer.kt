/*
 * Serializes ViewItemDTO with kotlinx.serialization in plugin-generated form. The descriptor
 * defines six indexed elements. id, viewId and tagId are nullable Ints, component and entityType
 * are Strings, and entityId is a plain Int. deserialize reads elements in any order and sets one
 * bitmask bit per element read. It then passes the values and the mask to ViewItemDTO's
 * mask-taking constructor. serialize delegates to the generated write$Self.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.ViewItemDTO
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ViewItemDTOSerializer : GeneratedSerializer<ViewItemDTO> {


    /**
     * The order of the addElement calls sets indices 0–5, which deserialize and childSerializers
     * rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.ViewItemDTO", this, 6).apply {
            addElement("id", false)
            addElement("viewId", false)
            addElement("component", false)
            addElement("entityType", false)
            addElement("entityId", false)
            addElement("tagId", false)
        }

    override fun deserialize(decoder: Decoder): ViewItemDTO {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var bitMask0 = 0
        // Nullable slots start at null and entityId starts at 0. If a key never arrives, that
        // placeholder is what reaches the constructor.
        var local0: Int? = null
        var local1: Int? = null
        var local2: String? = null
        var local3: String? = null
        var local4 = 0
        var local5: Int? = null
        var readAll = true
        while (readAll) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // Nullable elements pass their current local as the previous value, so a JSON
                    // null and an absent key both leave null here. They differ only in the mask
                    // bit.
                    local0 = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                    bitMask0 = bitMask0 or 0x01
                }

                1 -> {
                    local1 = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
                    bitMask0 = bitMask0 or 0x02
                }

                2 -> {
                    local2 = dec.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x04
                }

                3 -> {
                    local3 = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x08
                }

                4 -> {
                    local4 = dec.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }

                5 -> {
                    local5 = dec.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), local5)
                    bitMask0 = bitMask0 or 0x20
                }

                // DECODE_DONE ends the loop. Any index outside 0–5 raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // A mask of 0x3F (63) means all six elements were read. For example, 0x1F means tagId was
        // missing.
        return ViewItemDTO(bitMask0, local0, local1, local2, local3, local4, local5, null)
    }

    override fun serialize(encoder: Encoder, value: ViewItemDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        ViewItemDTO.`write$Self$data_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * This order must match the descriptor, with nullable Int at indices 0, 1 and 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable, Int.serializer().nullable, String.serializer(), String.serializer(), Int.serializer(),
        Int.serializer().nullable
    )

}
