/*
 * Converts Image to and from a kotlinx.serialization format as a five-element structure of id,
 * entityId, entityType, key and url. The descriptor's order gives each element its index, and
 * childSerializers lists matching serializers in that order. serialize wraps Image.write$Self in
 * beginStructure and endStructure. deserialize gathers elements into locals and marks each one in
 * a mask that is passed to the Image constructor.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.Image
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
object ImageSerializer : GeneratedSerializer<Image> {
    /**
     * Indices 0 to 4 follow this order, and none of the elements is flagged optional or given a
     * nullable serializer.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.Image", this, 5).apply {
            addElement("id", false)
            addElement("entityId", false)
            addElement("entityType", false)
            addElement("key", false)
            addElement("url", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: Image) {
        encoder.beginStructure(descriptor).apply {
            Image.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Image {
        var id: Int
        var entityId: Int
        var entityType: String?
        var key: String?
        var url: String?
        val dec0 = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var bitMask0 = 0
        // Starting values cover absent elements: 0 for the ids and null for the strings.
        var idx = 0
        id = 0
        entityId = 0
        entityType = null
        key = null
        url = null
        // The decoder may report indices in any order, -1 ends the loop, and an unknown index
        // throws.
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

                -1 -> {
                    Unit
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure is called only after -1, once the loop has consumed every element the
        // decoder reported.
        dec0.endStructure(descriptor)
        // Mask example: input with only id, key and url gives 1 + 8 + 16 = 25, while entityId and
        // entityType stay 0 and null.
        return Image(
            bitMask0,
            id,
            entityId,
            entityType,
            key,
            url,
            null,
        )
    }

}
