/*
 * Converts CollectionTagDTO to and from any kotlinx.serialization format as a four-element
 * structure: id, name, code and tagTypeId. The descriptor fixes each element's index, and
 * childSerializers lists one serializer per index in the same order. serialize hands element
 * writing to the DTO's write$Self between beginStructure and endStructure. deserialize reads
 * elements in whatever order the decoder reports them and records each one in a mask that is
 * passed to the constructor.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.CollectionTagDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CollectionTagDTOSerializer : GeneratedSerializer<CollectionTagDTO> {
    /**
     * This order sets the indices 0 to 3 that deserialize switches on, and all four elements are
     * added with isOptional false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.CollectionTagDTO", this, 4).apply {
            addElement("id", false)
            addElement("name", false)
            addElement("code", false)
            addElement("tagTypeId", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries must stay in descriptor order: Ints at indices 0 and 3, and Strings at 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer()
    )

    override fun serialize(encoder: Encoder, value: CollectionTagDTO) {
        encoder.beginStructure(descriptor).apply {
            CollectionTagDTO.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): CollectionTagDTO {
        var id: Int
        var name: String?
        var code: String?
        var tagType: Int
        val dec0 = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var bitMask0 = 0
        var idx = 0
        // Unread elements keep these starting values, so a missing name reaches the constructor as
        // null with its bit clear. For example, input with only id and code gives a mask of 1 or 4
        // = 5.
        id = 0
        name = null
        code = null
        tagType = 0
        // The loop ends when decodeElementIndex returns -1, and any other index outside 0..3
        // throws UnknownFieldException.
        while (idx != -1) {
            idx = dec0.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    id = dec0.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    name = dec0.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    code = dec0.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    tagType = dec0.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                -1 -> {
                    Unit
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        dec0.endStructure(descriptor)
        return CollectionTagDTO(bitMask0, id, name, code, tagType, null)
    }

}
