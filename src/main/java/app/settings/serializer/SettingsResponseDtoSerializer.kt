/*
 * Converts SettingsResponseDto to and from any kotlinx.serialization format as a structure with
 * one element, "settings", whose value is handled by SettingsDtoSerializer. Encoding opens a
 * structure, lets the DTO's own write$Self write the fields, then closes it. Decoding reads
 * element indices until DECODE_DONE and keeps the last value read. It records the element's
 * presence in a bitmask that goes to the DTO constructor with the value.
 */
package app.settings.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.android.settings.internal.model.SettingsDto
import zendesk.android.settings.internal.model.SettingsResponseDto

public object SettingsResponseDtoSerializer : GeneratedSerializer<SettingsResponseDto> {
    /**
     * Index 0 is "settings" and is marked non-optional; deserialize's branches and
     * childSerializers use the same index order.
     */
    override val descriptor: SerialDescriptor = 
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SettingsResponseDto", this, 1).also {
            it.addElement("settings", false)
    }

    override fun serialize(encoder: Encoder, value: SettingsResponseDto) {
        val output = encoder.beginStructure(descriptor)
        SettingsResponseDto.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SettingsResponseDto {
        var local0: SettingsDto? = null
        // One bit per element that was present in the input
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)

        loop@while (true) {
            // Any index other than DECODE_DONE or 0 ends decoding with UnknownFieldException.
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The earlier value is passed back as previousValue, so a repeated "settings"
                    // key is decoded against it, and the bit stays set.
                    local0 = input.decodeSerializableElement(descriptor, 0, SettingsDtoSerializer, local0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        input.endStructure(descriptor)
        // No check happens here: without "settings", bitMask0 is 0 and local0 is null, and both go
        // to the constructor.
        return SettingsResponseDto(bitMask0, local0, null)
    }

    /**
     * Matches descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SettingsDtoSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
