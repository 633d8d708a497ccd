/*
 * Converts ImageDTO to and from a kotlinx.serialization format as a ten-element structure. The
 * elements are two Int ids, three strings for entity type, key and url, Int width and height, and
 * three timestamp strings, the last of which may be null. Serialization opens one structure and
 * lets ImageDTO.write$Self fill it. Deserialization loops over the indices the decoder reports,
 * stores each value in a local and marks it in a mask, then calls the ImageDTO constructor with
 * the mask followed by the values in descriptor order.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.ImageDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ImageDTOSerializer : GeneratedSerializer<ImageDTO> {
    /**
     * Element indices 0 to 9 come from this order and drive the when branches below, and every
     * element is flagged non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.ImageDTO", this, 10).apply {
            addElement("id", false)
            addElement("entityId", false)
            addElement("entityType", false)
            addElement("key", false)
            addElement("url", false)
            addElement("width", false)
            addElement("height", false)
            addElement("createdAt", false)
            addElement("updatedAt", false)
            addElement("deletedAt", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Only slot 9, deletedAt, is nullable, and createdAt and updatedAt here are plain strings, not
     * Instant values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    /**
     * Field writing is left to ImageDTO.write$Self, which receives the open composite encoder and
     * this descriptor.
     */
    override fun serialize(encoder: Encoder, value: ImageDTO) {
        encoder.beginStructure(descriptor).apply {
            ImageDTO.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ImageDTO {
        var id: Int
        var entityId: Int
        var entityType: String?
        var key: String?
        var url: String?
        var width: Int
        var height: Int
        var createdAt: String?
        var updatedAt: String?
        var deletedAt: String?
        val dec0 = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var bitMask0 = 0
        // Defaults stand in for elements the input lacks: 0 for Ints and null for strings, with
        // the matching mask bit left at 0.
        var idx = 0
        id = 0
        entityId = 0
        entityType = null
        key = null
        url = null
        width = 0
        height = 0
        createdAt = null
        updatedAt = null
        deletedAt = null
        // The loop stops when decodeElementIndex returns -1, and an index outside 0..9 throws
        // UnknownFieldException.
        while (idx != -1) {
            idx = dec0.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    id = dec0.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    entityId = dec0.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    entityType = dec0.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    key = dec0.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    url = dec0.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    width = dec0.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    height = dec0.decodeIntElement(descriptor, 6)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    createdAt = dec0.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    updatedAt = dec0.decodeStringElement(descriptor, 8)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    // Unlike the other strings, deletedAt goes through the nullable serializable
                    // path so an explicit null is accepted, and the prior value is passed in as
                    // previousValue.
                    deletedAt = dec0.decodeNullableSerializableElement(descriptor, 9, String.serializer(), deletedAt)
                    bitMask0 = bitMask0 or 512
                }

                -1 -> {
                    Unit
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        dec0.endStructure(descriptor)
        // With all ten elements present the mask is 1023, and input missing only deletedAt gives
        // 1023 - 512 = 511.
        return ImageDTO(
            bitMask0,
            id,
            entityId,
            entityType,
            key,
            url,
            width,
            height,
            createdAt,
            updatedAt,
            deletedAt,
            null,
        )
    }

}
