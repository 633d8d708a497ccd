/*
 * Reads and writes BrandDto through kotlinx.serialization as a four-element structure: a Long id
 * and three strings, channel_id, subdomain and host_mapping, all declared required. Decoding takes
 * element indices in whatever order the input supplies them. It stores each value and sets bit 1
 * shl index in a mask, then passes the mask and the four values to the BrandDto constructor.
 * Encoding wraps the DTO's write$Self between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.eltero.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.eltero.android.internal.rest.model.BrandDto

@OptIn(InternalSerializationApi::class)
public object BrandDtoSerializer : GeneratedSerializer<BrandDto> {
    /**
     * The order of these addElement calls fixes each field's index, its when branch and its mask
     * bit, so these lines, childSerializers and the branches below must change together.
     */
    private val pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.eltero.android.internal.rest.model.BrandDto", this, 4).apply {
            addElement("id", false)
            addElement("channel_id", false)
            addElement("subdomain", false)
            addElement("host_mapping", false)
        }

    override val descriptor: SerialDescriptor
        get() = pluginGeneratedSerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Entries must follow the descriptor's element order: index 0 is the Long id, and indices 1 to
     * 3 are the three strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): BrandDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // 0L and the empty strings are placeholders for elements the input leaves out. The mask,
        // not these values, records whether an element was read.
        var result: Long = 0L
        var result1: String = ""
        var result2: String = ""
        var result3: String = ""
        // bit mask of the elements that were decoded
        var seenMask = 0
        var notDone = true
        while (notDone) {
            val idx = composite.decodeElementIndex(desc)
            if (idx != -1) {
                when(idx) {
                    0 -> {
                        result = composite.decodeLongElement(desc, 0)
                        // Example: input carrying only id and subdomain sets bits 0x1 and 0x4, so
                        // seenMask ends as 5 and result1 and result3 keep their empty-string
                        // placeholders.
                        seenMask = seenMask or 0x00000001
                    }
                    1 -> {
                        result1 = composite.decodeStringElement(desc, 1)
                        seenMask = seenMask or 0x00000002
                    }
                    2 -> {
                        result2 = composite.decodeStringElement(desc, 2)
                        seenMask = seenMask or 0x00000004
                    }
                    3 -> {
                        result3 = composite.decodeStringElement(desc, 3)
                        seenMask = seenMask or 0x00000008
                    }
                    else -> throw UnknownFieldException(idx)
                }
            } else {
                notDone = false
            }
        }
        // This call comes only after decodeElementIndex has returned -1, and it closes the
        // structure opened by beginStructure above.
        composite.endStructure(desc)
        return BrandDto(seenMask, result, result1, result2, result3, null)
    }

    override fun serialize(encoder: Encoder, value: BrandDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        BrandDto.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }
    
}
