/*
 * Converts CollectionBlock to and from a two-element structure, position then displayType, for
 * kotlinx.serialization. Encoding opens a structure and hands the element writing to the class's
 * write$Self. Decoding walks element indexes until DECODE_DONE, collecting the values and a bit
 * mask of which ones were read, and passes both to the constructor. The element indexes in the
 * descriptor, the decode branches and childSerializers must stay aligned.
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

@OptIn(InternalSerializationApi::class)
object CollectionBlockSerializer : GeneratedSerializer<TrackedComponentName.CollectionBlock> {
    /**
     * Both elements are added as not optional. Index 0 is position and index 1 is displayType,
     * matching the branches in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.cyrolio.domain.TrackedComponentName.CollectionBlock",
            this,
            2,
        ).apply {
            addElement("position", false)
            addElement("displayType", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: TrackedComponentName.CollectionBlock,
    ) {
        encoder.beginStructure(descriptor).run {
            TrackedComponentName.CollectionBlock.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TrackedComponentName.CollectionBlock {
        val composite = decoder.beginStructure(descriptor)
        // Index 1 of this array supplies the displayType serializer, both here and in
        // childSerializers.
        val serializers = TrackedComponentName.CollectionBlock.childSerializers
        var reading = true
        // Bit mask of the elements that were read
        var seenMask = 0
        // An absent position stays 0, and only the mask shows that it was never read.
        var position = 0
        var displayType: DisplayType? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    position = composite.decodeIntElement(descriptor, 0)
                    // Bit 1 marks position and bit 2 marks displayType, so reading both gives a
                    // mask of 3.
                    seenMask = seenMask or 1
                }
                1 -> {
                    displayType =
                        composite.decodeSerializableElement(descriptor, 1, serializers[1], displayType) as DisplayType?
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return TrackedComponentName.CollectionBlock(seenMask, position, displayType, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            TrackedComponentName.CollectionBlock.childSerializers[1],
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
