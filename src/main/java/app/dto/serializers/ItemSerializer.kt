/*
 * Converts Item to and from a kotlinx.serialization format as a nine-element structure of four Int
 * fields, two strings and three lists: metadata, images and tags. The serializers for the lists
 * are not built here but read from Item.$childSerializers, both in childSerializers and in
 * deserialize, so both use the same instances by index. Serialization hands field writing to
 * Item.write$Self. Deserialization decodes elements as the decoder reports them, marks each one in
 * a mask and passes the mask first to the Item constructor.
 */
package app.dto.serializers

import com.cyrolio.data.network.api.dto.CollectionTagDTO
import com.cyrolio.data.network.api.dto.ImageDTO
import com.cyrolio.data.network.api.dto.Item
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
object ItemSerializer : GeneratedSerializer<Item> {
    /**
     * images is the only element added with isOptional true, so a format may omit it; every other
     * element is flagged non-optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.api.dto.Item", this, 9).apply {
            addElement("id", false)
            addElement("viewId", false)
            addElement("component", false)
            addElement("entityType", false)
            addElement("entityId", false)
            addElement("position", false)
            addElement("metadata", false)
            addElement("images", true)
            addElement("tags", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Slots 6 to 8 index into Item.$childSerializers, so that array must keep metadata, images and
     * tags at those positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Item.`$childSerializers`[6],
        Item.`$childSerializers`[7],
        Item.`$childSerializers`[8]
    )

    override fun serialize(encoder: Encoder, value: Item) {
        encoder.beginStructure(descriptor).apply {
            Item.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Item {
        var metadata: List<*>? = null
        var component: String?
        var entityType: String?
        var images: List<ImageDTO>? = null
        var tags: List<CollectionTagDTO>? = null
        var id: Int
        var viewId: Int
        var entityId: Int
        var position: Int
        // This local alias of the same array is indexed 6 to 8 in the list branches below.
        val `$childDeserializers` = Item.`$childSerializers`
        val dec0 = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been decoded
        var bitMask0 = 0
        var idx = 0
        id = 0
        viewId = 0
        component = null
        entityType = null
        entityId = 0
        position = 0
        // images2 holds the decoded image list during the loop and stays null if element 7 never
        // arrives.
        var images2: List<ImageDTO>? = null
        while (idx != -1) {
            idx = dec0.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    id = dec0.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    viewId = dec0.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    component = dec0.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    entityType = dec0.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    entityId = dec0.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    position = dec0.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    // Each list branch passes the current value as previousValue and casts the
                    // result to that element's list type.
                    metadata =
                        dec0.decodeSerializableElement(
                            descriptor,
                            6,
                            `$childDeserializers`[6],
                            metadata
                        ) as List<*>
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    images2 =
                        dec0.decodeSerializableElement(descriptor, 7, `$childDeserializers`[7], images2) as List<ImageDTO>
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    tags =
                        dec0.decodeSerializableElement(descriptor, 8, `$childDeserializers`[8], tags) as List<CollectionTagDTO>?
                    bitMask0 = bitMask0 or 256
                }

                -1 -> {
                    Unit
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // images receives only what the loop read, and bit 128 of the mask records whether element
        // 7 was present.
        images = images2
        dec0.endStructure(descriptor)
        // Example: an item with every element except images has mask 511 - 128 = 383, and images
        // is null.
        return Item(
            bitMask0,
            id,
            viewId,
            component,
            entityType,
            entityId,
            position,
            metadata,
            images,
            tags,
            null,
        )
    }

}
