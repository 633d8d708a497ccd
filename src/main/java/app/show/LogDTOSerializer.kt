// Plugin-style serializer: relies on kotlinx.serialization's internal descriptor and primitive serializers.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.show

import com.cyrolio.data.network.lapi.dto.LogDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles LogDTO as a one-element structure holding a single boolean. Unlike the other serializers
 * here, it writes that element itself instead of delegating to the DTO.
 */
public object LogDTOSerializer : GeneratedSerializer<LogDTO> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyrolio.data.network.lapi.dto.LogDTO",
        LogDTOSerializer,
        1
    ).apply {
        addElement("success", false)
    }
    /**
     * When the input has no success key, the field stays false and the mask stays 0. When the key
     * is present, the mask is 1. Only the mask, not the value, shows whether a false was sent or
     * left at its default.
     */
    override fun deserialize(decoder: Decoder): LogDTO {
        // One bit per element that was read, handed to the DTO's serialization constructor.
        var bitMask: Int = 0
        var success: Boolean = false
        val input = decoder.beginStructure(descriptor = descriptor)
        var decode: Boolean = true
        while (decode) {
            // Only index 0 is valid. Any other index except DECODE_DONE throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> decode = false
                0 -> {
                    success = input.decodeBooleanElement(descriptor = descriptor, index = 0)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index = index)
            }
        }
        input.endStructure(descriptor = descriptor)
        return LogDTO(seen0 = bitMask, success = success, serializationConstructorMarker = null)
    }

    override fun serialize(encoder: Encoder, value: LogDTO) {
        val output = encoder.beginStructure(descriptor = descriptor)
        // Writes success at index 0 every time, so every encoded LogDTO carries the key, even when
        // its value is false.
        output.encodeBooleanElement(descriptor = descriptor, index = 0, value = value.success)
        output.endStructure(descriptor = descriptor)
    }

    /**
     * A single BooleanSerializer, matching the one element and the primitive boolean decode above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
