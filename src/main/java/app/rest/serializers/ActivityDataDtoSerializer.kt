/*
 * Converts ActivityDataDto to and from a format-neutral structure with one required string element
 * named type. The descriptor fixes that element at index 0. deserialize reads elements in the
 * order the decoder reports them, tracks which ones it saw in a bitmask, and builds the DTO only
 * after the structure ends. serialize writes the same single element back at the same index.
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
import zendesk.conversationkit.android.internal.rest.model.ActivityDataDto

@OptIn(InternalSerializationApi::class)
internal object ActivityDataDtoSerializer : GeneratedSerializer<ActivityDataDto> {
    /**
     * The false flag marks type as not optional, and the element count of 1 given to the
     * constructor matches the single addElement call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ActivityDataDto", this, 1).apply {
            addElement("type", false)
        }

    override fun deserialize(decoder: Decoder): ActivityDataDto {
        val d = decoder.beginStructure(descriptor)
        var `type$delegate`: String? = null
        var seen0 = 0
        var done = true
        // The loop runs until the decoder returns DECODE_DONE. Any index other than 0 is an
        // element the descriptor does not declare, so decoding fails with UnknownFieldException.
        while (done) {
            val index = d.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> done = false
                0 -> {
                    `type$delegate` = d.decodeStringElement(descriptor, 0)
                    // Bit 0x1 records that type was read. A repeated type element overwrites the
                    // earlier value and leaves the bit set.
                    seen0 = seen0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)

        // The only element is required.
        if ((seen0 and 0x1) == 0) throw MissingFieldException("type", descriptor.serialName)
        // The !! cannot throw here, because the bit check above proves the string was assigned.
        return ActivityDataDto(type = `type$delegate`!!)
    }

    override fun serialize(encoder: Encoder, value: ActivityDataDto) {
        val f = encoder.beginStructure(descriptor)
        f.encodeStringElement(descriptor, 0, value.type)
        f.endStructure(descriptor)
    }

    /**
     * Gives StringSerializer for the one element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)
}
