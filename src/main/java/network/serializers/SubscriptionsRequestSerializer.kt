// Written in the shape of a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package network.serializers

import com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubscriptionsRequestSerializer : GeneratedSerializer<SubscriptionsRequestDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO", this,4).also {
                it.addElement("source",false)
                it.addElement("value",false)
                it.addElement("type",false)
                it.addElement("entity_metadata",false)
            }

    override fun serialize(encoder: Encoder, value: SubscriptionsRequestDTO) {
        val composite = encoder.beginStructure(descriptor)
        SubscriptionsRequestDTO.`write$Self$data_release`(value,composite,descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SubscriptionsRequestDTO {
        val composite = decoder.beginStructure(descriptor)

        var source: String? = null
        var value: String? = null
        var type: String? = null
        var entityMetadata: List<*>? = null
        // The DTO's serializers array is read once before the loop and indexed by element index.
        // Only slot 3 is used here, for the metadata list.
        val serializers = SubscriptionsRequestDTO.serializers
        // The bits are source 1, value 2, type 4 and entity_metadata 8. All four keys give 15, and
        // a request missing "type" gives 11.
        var flags : Int = 0

        var isReading = true

        while (isReading) {
            // Keys may come in any order because each branch is chosen by the decoded index. An
            // index above 3 reaches the else branch and throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> isReading = false
                0 -> {
                    // The first three elements are plain non-nullable strings, read the same way
                    // as in the auth request serializers.
                    source = composite.decodeStringElement(descriptor, index)
                    flags = flags or 1
                }
                1 -> {
                    value = composite.decodeStringElement(descriptor, index)
                    flags = flags or 2
                }
                2 -> {
                    type = composite.decodeStringElement(descriptor, index)
                    flags = flags or 4
                }
                3 -> {
                    // The metadata is decoded with the DTO's own serializer for index 3, with the
                    // previous value passed in, and then cast to List<*>?.
                    entityMetadata = composite.decodeSerializableElement(descriptor, index, serializers[index], entityMetadata) as List<*>?
                    flags = flags or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask and the four decoded values, null where a key was absent, go to the
        // constructor.
        return SubscriptionsRequestDTO(flags, source, value, type, entityMetadata, null)
    }

    /**
     * Slot 3 reuses the DTO's serializer for entity_metadata, so it matches the one deserialize
     * uses for that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,StringSerializer,StringSerializer,SubscriptionsRequestDTO.serializers[3])
}
