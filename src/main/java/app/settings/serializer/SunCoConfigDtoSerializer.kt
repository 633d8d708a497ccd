/*
 * Converts SunCoConfigDto to and from a six-element kotlinx.serialization structure. Encoding
 * opens a structure, delegates field writing to the DTO's write$Self, then closes it. Decoding
 * loops over element indices until DECODE_DONE and decodes each element with its own serializer.
 * It keeps the last value seen per element and sets one bit per element found. The six values and
 * the bitmask then go to the DTO constructor. The descriptor, the when branches and
 * childSerializers must all list elements in the same index order.
 */
package app.settings.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.android.settings.internal.model.AppDto
import zendesk.android.settings.internal.model.BaseUrlDto
import zendesk.android.settings.internal.model.IntegrationDto
import zendesk.android.settings.internal.model.RestRetryPolicyDto
import zendesk.android.settings.internal.model.SunCoConfigDto
import zendesk.android.settings.internal.model.WaitConfigDto

public object SunCoConfigDtoSerializer : GeneratedSerializer<SunCoConfigDto> {
    /**
     * All six elements are marked non-optional; element index n maps to bit 1 shl n, so waitConfig
     * at index 5 maps to 0x20.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SunCoConfigDto", this, 6).also {
            it.addElement("app", false)
            it.addElement("baseUrl", false)
            it.addElement("integration", false)
            it.addElement("restRetryPolicy", false)
            it.addElement("integrations", false)
            it.addElement("waitConfig", false)
    }

    override fun serialize(encoder: Encoder, value: SunCoConfigDto) {
        val output = encoder.beginStructure(descriptor)
        SunCoConfigDto.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SunCoConfigDto {
        var local0: AppDto? = null
        var local1: BaseUrlDto? = null
        var local2: IntegrationDto? = null
        var local3: RestRetryPolicyDto? = null
        var local4: List<IntegrationDto>? = null
        var local5: WaitConfigDto? = null
        // One bit per element that was present in the input
        var bitMask0 = 0
        // Only entry 4 of this companion array is read, for the integrations list; the other
        // elements use the named serializer objects directly.
        val localSerials = SunCoConfigDto.serializers
        val input = decoder.beginStructure(descriptor)

        loop@while (true) {
            // Any index other than DECODE_DONE or 0..5 ends decoding with UnknownFieldException.
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0, AppDtoSerializer, local0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1, BaseUrlDtoSerializer, local1)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, IntegrationDtoSerializer, local2)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    local3 = input.decodeSerializableElement(descriptor, 3, RestRetryPolicyDtoSerializer, local3)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    // Entry 4 is cast to the list's serializer type; childSerializers reports the
                    // same entry, which keeps the two in step.
                    local4 = input.decodeSerializableElement(descriptor, 4, localSerials[4] as KSerializer<List<IntegrationDto>>, local4)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    // The nullable decode accepts an explicit null for waitConfig and still sets
                    // bit 0x20, so "present but null" differs from "absent", where the bit stays
                    // clear.
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, WaitConfigDtoSerializer, local5)
                    bitMask0 = bitMask0 or 0x00000020
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        input.endStructure(descriptor)
        // For example, input holding only app and waitConfig yields bitMask0 = 0x01 or 0x20 =
        // 0x21, and the other four values stay null.
        return SunCoConfigDto(bitMask0, local0, local1, local2, local3, local4, local5, null)
    }

    /**
     * The order follows descriptor indices 0..5; waitConfig is wrapped as nullable to match its
     * nullable decode.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AppDtoSerializer,
        BaseUrlDtoSerializer,
        IntegrationDtoSerializer,
        RestRetryPolicyDtoSerializer,
        SunCoConfigDto.serializers[4],
        WaitConfigDtoSerializer.nullable)

    /**
     * SunCoConfigDto has no type parameters, so there are no type-argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
