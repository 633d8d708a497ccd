/*
 * Reads and writes MaxiPlayerTitles as a structure with the single element entityType. serialize
 * defers the element writing to write$Self inside an open structure. deserialize pulls element
 * indexes until DECODE_DONE and rejects unknown ones with UnknownFieldException. It then passes
 * the decoded entityType and a presence mask to the constructor.
 */
package com.cyrolio.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MaxiPlayerTitlesSerializer : GeneratedSerializer<TrackedComponentName.MaxiPlayerTitles> {
    /**
     * The descriptor's one element, index 0, is declared required. Its name and index must match
     * what the loop below expects.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.cyrolio.domain.TrackedComponentName.MaxiPlayerTitles",
            this,
            1,
        ).apply {
            addElement("entityType", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TrackedComponentName.MaxiPlayerTitles,
    ) {
        encoder.beginStructure(descriptor).run {
            TrackedComponentName.MaxiPlayerTitles.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TrackedComponentName.MaxiPlayerTitles {
        val composite = decoder.beginStructure(descriptor)
        // Entry 0 of this array decodes entityType, and childSerializers exposes the same entry.
        val serializers = TrackedComponentName.MaxiPlayerTitles.childSerializers
        var reading = true
        // Bit mask of the elements that were read
        var seenMask = 0
        var entityType: TrackedEntityType? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Assigning 1 rather than or-ing is enough with only one element. A duplicate
                    // entityType just leaves the mask at 1, and the decoder gets the earlier value
                    // as its previous one.
                    entityType =
                        composite.decodeSerializableElement(descriptor, 0, serializers[0], entityType) as TrackedEntityType?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return TrackedComponentName.MaxiPlayerTitles(seenMask, entityType, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TrackedComponentName.MaxiPlayerTitles.childSerializers[0],
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
