/*
 * Converts ResetPasswordRequestDTO to and from kotlinx.serialization as two required strings,
 * email at index 0 and brand at index 1. The descriptor defines these indices, and serialize,
 * deserialize and childSerializers must keep them in step.
 */
package shepherd.request

import com.cyrolio.data.network.shepherd.dto.ResetPasswordRequestDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ResetPasswordRequestSerializer : GeneratedSerializer<ResetPasswordRequestDTO> {
    override fun deserialize(decoder: Decoder): ResetPasswordRequestDTO {
        // bit n is set once element n has been read
        var seen = 0
        var email: String? = null
        var brand: String? = null
        decoder.beginStructure(descriptor).apply {
            var reading = true
            while (reading) {
                // Any index other than 0 or 1 aborts decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {reading = false}
                    0 -> {email = decodeStringElement(descriptor, 0); seen = seen or 0x1}
                    1 -> {brand = decodeStringElement(descriptor, 1); seen = seen or 0x2}
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the missing-field check runs.
            endStructure(descriptor)
        }
        // both elements are required
        if (seen != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        // Reached only with seen equal to 0x3, so both !! succeed; if only brand arrived, seen is
        // 0x2 and decoding throws before this point.
        return ResetPasswordRequestDTO(
            email = email!!,
            brand = brand!!,
        )
    }

    /**
     * Writes email then brand unconditionally, matching the descriptor indices.
     */
    override fun serialize(encoder: Encoder, value: ResetPasswordRequestDTO) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.email)
            encodeStringElement(descriptor, 1, value.brand)
            endStructure(descriptor)
        }
    }

    /**
     * Call order fixes the indices and element names; false marks both elements as required.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
        ("com.cyrolio.data.network.shepherd.dto.ResetPasswordRequestDTO"),
        this,
        2
        )
            .apply {
            addElement("email", false)
            addElement("brand", false)
        }

    /**
     * Empty because this serializer takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Serializers are listed in element index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer() ,String.serializer())
    }
}
