/*
 * Reads and writes StationList as one required boolean, isFiltered. Unlike the other serializers
 * here, it writes the field itself with encodeBooleanElement instead of going through write$Self.
 * It builds the result from the decoded value alone. Decoding loops over indexes until DECODE_DONE
 * and, after closing the structure, throws if isFiltered never appeared.
 */
package com.cyrolio.domain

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StationListSerializer : GeneratedSerializer<TrackedComponentName.StationList> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.cyrolio.domain.TrackedComponentName.StationList",
            this,
            1,
        ).apply {
            // Declared required, which is why deserialize demands it in the mask.
            addElement("isFiltered", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TrackedComponentName.StationList,
    ) {
        encoder.beginStructure(descriptor).run {
            // endStructure must follow the element write so the format can close the object.
            encodeBooleanElement(descriptor, 0, value.isFiltered)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TrackedComponentName.StationList {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // Bit mask of the elements that were read
        var seenMask = 0
        // The false default never reaches the result, because an absent field fails the mask check
        // first.
        var filtered = false
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // If the element repeats, the last value read wins.
                    filtered = composite.decodeBooleanElement(descriptor, 0)
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask records whether isFiltered was present; 1 when read, 0 when
        // absent. isFiltered is required, so an absent one throws.
        if (seenMask != 1) throwMissingFieldException(seenMask, 1, descriptor)
        return TrackedComponentName.StationList(filtered)
    }

    /**
     * A single boolean serializer, matching descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
