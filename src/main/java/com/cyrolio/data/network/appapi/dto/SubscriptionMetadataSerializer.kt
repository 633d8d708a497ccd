/*
 * Reads and writes one subscription metadata entry: a required integer "entity_id" and a required
 * string "entity_type". deserialize collects each element by index, records which ones arrived in
 * a bit mask, and hands both values and the mask to the synthetic constructor. serialize opens a
 * structure and leaves the per-field writing to the class's writeSelf. Element indices, the
 * childSerializers order and the mask bits all follow the addElement order, so they must change
 * together.
 */
package com.cyrolio.data.network.appapi.dto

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
object SubscriptionMetadataSerializer : GeneratedSerializer<SubscriptionsResponseDTO.Subscription.SubscriptionMetadata> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO.Subscription.SubscriptionMetadata",
        this,
        2
    ).apply {
        addElement("entity_id", false)
        addElement("entity_type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SubscriptionsResponseDTO.Subscription.SubscriptionMetadata {
        val descriptor = descriptor
        val result = decoder.beginStructure(descriptor)
        // Bit mask of the elements read; the constructor reports missing ones.
        var seen = 0
        var entityId = 0
        // Stays null until the key is read; the mask, not this value, tells the constructor
        // whether the key arrived.
        var entityType: String? = null

        do {
            // Example: {"entity_id":7,"entity_type":"show"}, in either key order, sets bits 1 and
            // 2, so seen = 3 and entityId = 7. A repeated key overwrites the earlier value. Any
            // index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
            when (val index = result.decodeElementIndex(descriptor)) {
                0 -> {
                    entityId = result.decodeIntElement(descriptor, index)
                    seen = seen or 1
                }

                1 -> {
                    entityType = result.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        } while (true)

        result.endStructure(descriptor)
        return SubscriptionsResponseDTO.Subscription.SubscriptionMetadata(
            seen0 = seen,
            entityId = entityId,
            entityType = entityType,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SubscriptionsResponseDTO.Subscription.SubscriptionMetadata) {
        val e = encoder.beginStructure(descriptor)
        // writeSelf runs between beginStructure and endStructure, so every element goes into the
        // same open composite encoder.
        SubscriptionsResponseDTO.Subscription.SubscriptionMetadata.writeSelf(value, e, descriptor)
        e.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
