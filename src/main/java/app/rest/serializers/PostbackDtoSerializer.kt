/*
 * Converts PostbackDto to and from a structure holding one required string element named actionId
 * at index 0. Decoding collects the element in a loop, marks it in a bitmask, and rejects both
 * unknown and missing elements before building the DTO. Encoding writes actionId at the same index
 * the descriptor declares.
 */
package app.rest.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.conversationkit.android.internal.rest.model.PostbackDto

@OptIn(InternalSerializationApi::class)
internal object PostbackDtoSerializer : GeneratedSerializer<PostbackDto> {
    /**
     * The false flag declares actionId as not optional. The count of 1 passed to the constructor
     * must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.PostbackDto", this, 1).apply {
            addElement("actionId", false)
        }

    override fun deserialize(decoder: Decoder): PostbackDto {
        val d = decoder.beginStructure(descriptor)
        var `actionId$delegate`: String? = null
        var seen0 = 0
        var done = true
        // The loop stops only on DECODE_DONE. An index other than 0 means the input carries an
        // element not in the descriptor, which raises UnknownFieldException.
        while (done) {
            val index = d.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> done = false
                0 -> {
                    `actionId$delegate` = d.decodeStringElement(descriptor, 0)
                    // Setting bit 0x1 records that actionId arrived. If it arrives twice, the
                    // later value wins.
                    seen0 = seen0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)

        // The only element is required.
        if ((seen0 and 0x1) == 0) throw MissingFieldException("actionId", descriptor.serialName)
        // The bit check above guarantees actionId was assigned, so !! does not throw.
        return PostbackDto(actionId = `actionId$delegate`!!)
    }

    override fun serialize(encoder: Encoder, value: PostbackDto) {
        val f = encoder.beginStructure(descriptor)
        f.encodeStringElement(descriptor, 0, value.actionId)
        f.endStructure(descriptor)
    }

    /**
     * The single entry is StringSerializer, matching element index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)
}
