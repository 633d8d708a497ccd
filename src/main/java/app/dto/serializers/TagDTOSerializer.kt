/*
 * Serializes TagDTO with kotlinx.serialization in the shape the compiler plugin generates. A
 * five-element descriptor fixes each field's index. deserialize reads elements in whatever order
 * the decoder reports them, records each one in a bitmask, and passes the values and the mask to
 * TagDTO's mask-taking constructor. serialize hands the work to TagDTO's generated write$Self
 * between beginStructure and endStructure.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.TagDTO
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
object TagDTOSerializer : GeneratedSerializer<TagDTO> {


    /**
     * The order of the addElement calls sets indices 0–4, which deserialize and childSerializers
     * rely on. Passing false marks every element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.TagDTO", this, 5).apply {
            addElement("id", false)
            addElement("tagTypeId", false)
            addElement("code", false)
            addElement("name", false)
            addElement("imageUrl", false)
        }



    override fun deserialize(decoder: Decoder): TagDTO {
        val dec = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read.
        var bitMask0 = 0
        // Primitive slots start at 0 and string slots at null. If a key never arrives, that
        // placeholder is what reaches the constructor.
        var local0 = 0
        var local1 = 0
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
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
                    local3 = dec.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x08
                }

                4 -> {
                    // imageUrl is the only nullable element. local4 is passed as the previous
                    // value, so a repeated key is decoded with the earlier result available.
                    local4 = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
                    bitMask0 = bitMask0 or 0x10
                }

                // DECODE_DONE ends the loop. Any index outside 0–4 is rejected as an unknown
                // field.
                CompositeDecoder.DECODE_DONE -> readAll = false
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // The mask tells the constructor which elements were actually read. For example, 0x1F (31)
        // means all five arrived, and 0x17 means everything except name.
        return TagDTO(bitMask0, local0, local1, local2, local3, local4, null)
    }

    override fun serialize(encoder: Encoder, value: TagDTO) {
        val compositeOutput = encoder.beginStructure(descriptor)
        TagDTO.`write$Self$data_release`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * This order must match the descriptor. Only index 4 is nullable, matching imageUrl.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), Int.serializer(), String.serializer(), String.serializer(), String.serializer().nullable
    )
}
