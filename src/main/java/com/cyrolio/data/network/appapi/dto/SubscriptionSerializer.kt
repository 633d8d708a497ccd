/*
 * Converts a subscription record to and from SubscriptionsResponseDTO.Subscription. The record has
 * five required keys: a type string, an integer id, a nullable value string, an "entity_metadata"
 * list and a nullable "updatedAt" instant. deserialize keeps one local per element plus a bit mask
 * and fills them in whatever order the decoder yields keys. It then passes everything to the
 * synthetic constructor, which checks the mask. The metadata list is decoded with the serializer
 * that the Subscription class exposes at index 3, not one built in this file.
 */
package com.cyrolio.data.network.appapi.dto

import com.cyrolio.data.InstantSerializer
import java.time.Instant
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

@OptIn(InternalSerializationApi::class)
object SubscriptionSerializer : GeneratedSerializer<SubscriptionsResponseDTO.Subscription> {

    /**
     * None of the five elements is optional. value and updatedAt accept null through their
     * nullable serializers, but their keys must still appear, because each mask bit is set only
     * when its key is read.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO.Subscription",
        this,
        5
    ).apply {
        addElement("type", false)
        addElement("id", false)
        addElement("value", false)
        addElement("entity_metadata", false)
        addElement("updatedAt", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 3 comes from the Subscription class's own array, so the list serializer is not
        // built here; the other entries must stay in addElement order.
        val childSerializers = SubscriptionsResponseDTO.Subscription.childSerializers
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            String.serializer().nullable,
            childSerializers[3],
            InstantSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionsResponseDTO.Subscription {
        val descriptor = descriptor
        val result = decoder.beginStructure(descriptor)
        // Read once before the loop; only the metadata branch uses it, at index 3.
        val childSerializers = SubscriptionsResponseDTO.Subscription.childSerializers
        // Bit mask of the elements read; the constructor reports missing ones.
        var seen = 0
        var type: String? = null
        var id = 0
        var value: String? = null
        var metadata: List<SubscriptionsResponseDTO.Subscription.SubscriptionMetadata>? = null
        var updatedAt: Instant? = null

        // Example: a payload with type, id, value and entity_metadata but no updatedAt sets bits
        // 1, 2, 4 and 8, so seen = 15. Bit 16 is missing, so the constructor reports updatedAt,
        // although an explicit null for that key would have been accepted.
        do {
            when (val index = result.decodeElementIndex(descriptor)) {
                0 -> {
                    type = result.decodeStringElement(descriptor, index)
                    seen = seen or 1
                }

                1 -> {
                    id = result.decodeIntElement(descriptor, index)
                    seen = seen or 2
                }

                2 -> {
                    // The current value is passed as previousValue, so a second occurrence of the
                    // key is decoded with the first result at hand. A null here still sets bit 4.
                    value = result.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        value
                    )
                    seen = seen or 4
                }

                3 -> {
                    metadata =
                        result.decodeSerializableElement(descriptor, index, childSerializers[3], metadata)
                    seen = seen or 8
                }

                4 -> {
                    updatedAt =
                        result.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            InstantSerializer,
                            updatedAt
                        )
                    seen = seen or 16
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        result.endStructure(descriptor)
        return SubscriptionsResponseDTO.Subscription(
            seen0 = seen,
            type = type,
            id = id,
            value = value,
            metadata = metadata,
            updatedAt = updatedAt,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionsResponseDTO.Subscription) {
        // Same begin, writeSelf, end order as the metadata serializer; writeSelf must run while
        // the structure is open.
        val e = encoder.beginStructure(descriptor)
        SubscriptionsResponseDTO.Subscription.writeSelf(value, e, descriptor)
        e.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
