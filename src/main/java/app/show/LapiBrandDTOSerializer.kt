// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.network.lapi.dto.LapiBrandDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Maps LapiBrandDTO to a three-element structure of strings, using the same begin, element loop
 * and end sequence as the other serializers here.
 */
public object LapiBrandDTOSerializer : GeneratedSerializer<LapiBrandDTO> {
    /**
     * There are three elements, matching the three addElement calls. Their order gives index 0 to
     * the brand code, 1 to the name and 2 to the logo URL.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.LapiBrandDTO",
        LapiBrandDTOSerializer,
        3
    ).apply {
        addElement("BrandCode", false)
        addElement("BrandName", false)
        addElement("BrandLogoImageUrl", false)
    }
    /**
     * Each string starts as null and stays null if its key never appears. With all three present
     * the mask is 1 or 2 or 4 = 7, and with only the name it is 2.
     */
    override fun deserialize(decoder: Decoder): LapiBrandDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var brandCode: String? = null
        var brandName: String? = null
        var brandLogoImageUrl: String? = null
        val input = decoder.beginStructure(descriptor = descriptor)
        var decode: Boolean = true
        while (decode) {
            // Any index other than DECODE_DONE or 0 to 2 ends decoding with UnknownFieldException,
            // including a key the format could not match.
            when (val index = input.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    // decodeStringElement reads a non-null string, so unlike the nullable element
                    // calls it has no path that yields null for a key that is present.
                    brandCode = input.decodeStringElement(descriptor = descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    brandName = input.decodeStringElement(descriptor = descriptor, index = 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    brandLogoImageUrl = input.decodeStringElement(descriptor = descriptor, index = 2)
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(descriptor = descriptor)
        return LapiBrandDTO(seen0 = bitMask, brandCode = brandCode, brandName = brandName, brandLogoImageUrl = brandLogoImageUrl, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: LapiBrandDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        // write$Self gets the same descriptor, so the indices it writes under match the ones
        // deserialize reads.
        LapiBrandDTO.`write$Self`(self = value, output = output, serialDesc = descriptor)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * Plain, non-nullable StringSerializer entries match the decodeStringElement calls and supply
     * the descriptor's element descriptors in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
