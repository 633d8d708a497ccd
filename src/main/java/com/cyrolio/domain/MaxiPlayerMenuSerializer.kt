/*
 * Converts MaxiPlayerMenu to and from a one-element structure holding entityType. Writing is
 * handed to the class's write$Self between beginStructure and endStructure. Reading loops over
 * element indexes until DECODE_DONE and fails on any index but 0. It then builds the object from
 * the decoded value and a mask of what was read.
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
object MaxiPlayerMenuSerializer : GeneratedSerializer<TrackedComponentName.MaxiPlayerMenu> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.cyrolio.domain.TrackedComponentName.MaxiPlayerMenu",
            this,
            1,
        ).apply {
            // Marked not optional. Its index 0 is the one the decode loop and childSerializers
            // rely on.
            addElement("entityType", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TrackedComponentName.MaxiPlayerMenu,
    ) {
        encoder.beginStructure(descriptor).run {
            TrackedComponentName.MaxiPlayerMenu.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TrackedComponentName.MaxiPlayerMenu {
        val composite = decoder.beginStructure(descriptor)
        val serializers = TrackedComponentName.MaxiPlayerMenu.childSerializers
        var reading = true
        // Bit mask of the elements that were read
        var seenMask = 0
        // Stays null if entityType never appears. The mask is then 0 and goes to the constructor
        // as is, since no missing-field check is made here.
        var entityType: TrackedEntityType? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated element is
                    // decoded with the earlier value in hand. Either way the mask is set to 1.
                    entityType =
                        composite.decodeSerializableElement(descriptor, 0, serializers[0], entityType) as TrackedEntityType?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return TrackedComponentName.MaxiPlayerMenu(seenMask, entityType, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TrackedComponentName.MaxiPlayerMenu.childSerializers[0],
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
