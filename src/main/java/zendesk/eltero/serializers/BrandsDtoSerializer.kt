/*
 * Reads and writes BrandsDto through kotlinx.serialization as a structure with one required
 * element, brands. That element is a list whose serializer is taken from
 * BrandsDto.childSerializers. Decoding collects the list and a presence mask, then builds the DTO
 * from both. Encoding lets BrandsDto's write$Self emit the fields inside an opened structure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.eltero.android.internal.rest.model.BrandsDto

@OptIn(InternalSerializationApi::class)
public object BrandsDtoSerializer : GeneratedSerializer<BrandsDto> {
    private val pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.eltero.android.internal.rest.model.BrandsDto", this, 1).apply {
            addElement("brands", false)
        }

    override val descriptor: SerialDescriptor
        get() = pluginGeneratedSerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * This child serializer is used as is, without .nullable, which matches the non-null List cast
     * in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BrandsDto.childSerializers[0]
    )

    override fun deserialize(decoder: Decoder): BrandsDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var result: List<*>? = null
        // bit mask of the elements that were decoded
        var seenMask = 0
        var notDone = true
        while (notDone) {
            val idx = composite.decodeElementIndex(desc)
            if (idx != -1) {
                when(idx) {
                    0 -> {
                        // Any list already read for this element is passed as previousValue. The
                        // cast is to a non-null List because this element is decoded with the
                        // plain, non-nullable call.
                        result = composite.decodeSerializableElement(desc, 0, BrandsDto.childSerializers[0], result) as List<*>
                        seenMask = seenMask or 0x00000001
                    }
                    else -> throw UnknownFieldException(idx)
                }
            } else {
                notDone = false
            }
        }
        composite.endStructure(desc)
        // When brands never appears, result is still null and seenMask is 0, and both reach the
        // constructor unchanged.
        return BrandsDto(seenMask, result, null)
    }

    /**
     * Encoding follows a fixed order: open the structure, let write$Self write the elements, then
     * close it.
     */
    override fun serialize(encoder: Encoder, value: BrandsDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        BrandsDto.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }
    
}
