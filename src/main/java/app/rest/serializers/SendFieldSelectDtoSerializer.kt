// PluginGeneratedSerialDescriptor and StringSerializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.rest.serializers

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
import zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto

/**
 * Converts SendFieldSelectDto to and from a structure of two string elements, "name" at index 0
 * and "label" at index 1, whose order is set by the descriptor and shared by both directions.
 * Serialization opens a structure, has the DTO's own write$Self method write the elements, then
 * closes it. Deserialization reads elements in whatever order the decoder yields them and records
 * each arrival as a bit in a mask. It then hands that mask and the values to the DTO's
 * constructor.
 */
object SendFieldSelectDtoSerializer : GeneratedSerializer<SendFieldSelectDto> {
    /**
     * The count 2 passed here must equal the number of addElement calls, and `false` marks each
     * element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendFieldSelectDto", this, 2).apply {
            addElement("name", false)
            addElement("label", false)
        }

    override fun serialize(encoder: Encoder, value: SendFieldSelectDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        SendFieldSelectDto.`write$Self$zendesk_conversationkit_conversationkit_android`(value, compositeOutput, descriptor)
        // Closing the structure after write$Self returns ends the composite output that
        // beginStructure opened.
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SendFieldSelectDto {
        var name: String? = null
        var label: String? = null
        val inputClass = decoder.beginStructure(descriptor)
        var readAll = true
        // Bit 1 means name was read and bit 2 means label was read, so reading only label gives 2
        // and reading both gives 3.
        var readPartial = 0
        while (readAll) {
            // The indices follow the descriptor's element order, DECODE_DONE ends the loop, and
            // any other index throws.
            when (val index = inputClass.decodeElementIndex(descriptor)) {
                0 -> {
                    name = inputClass.decodeStringElement(descriptor, 0)
                    readPartial = readPartial or 1
                }

                1 -> {
                    label = inputClass.decodeStringElement(descriptor, 1)
                    readPartial = readPartial or 2
                }

                CompositeDecoder.DECODE_DONE -> {
                    readAll = false
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is ended only once DECODE_DONE has been seen.
        inputClass.endStructure(descriptor)
        // The last argument is the serialization constructor marker.
        return SendFieldSelectDto(readPartial, name, label, null)
    }

    /**
     * This order matches the descriptor's elements, with a string serializer for each.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
