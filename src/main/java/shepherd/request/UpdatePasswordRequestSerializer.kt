/*
 * Converts UpdatePasswordRequestDTO to and from kotlinx.serialization as two required strings,
 * oldPassword at index 0 and newPassword at index 1. Decoding accepts them in either order,
 * records each in a bitmask, and fails on an unknown index or a missing element.
 */
package shepherd.request

import com.cyrolio.data.network.shepherd.dto.UpdatePasswordRequestDTO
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
object UpdatePasswordRequestSerializer : GeneratedSerializer<UpdatePasswordRequestDTO> {
    override fun deserialize(decoder: Decoder): UpdatePasswordRequestDTO {
        // bit n is set once element n has been read
        var seen = 0
        // Null until read; a second occurrence of an element replaces the first value.
        var oldPassword: String? = null
        var newPassword: String? = null
        decoder.beginStructure(descriptor).apply {
            var reading = true
            while (reading) {
                // Indices come from the descriptor below, so reordering its addElement calls would
                // swap which variable each value lands in.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {reading = false}
                    0 -> {oldPassword = decodeStringElement(descriptor, 0); seen = seen or 0x1}
                    1 -> {newPassword = decodeStringElement(descriptor, 1); seen = seen or 0x2}
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }

        // both elements are required
        if (seen != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        // Both !! hold because the mask is 0x3 here; input with only oldPassword leaves seen at
        // 0x1, so the exception fires first.
        return UpdatePasswordRequestDTO(
            oldPassword = oldPassword!!,
            newPassword = newPassword!!,
        )

    }


    /**
     * Both strings are always written, at the indices deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: UpdatePasswordRequestDTO) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.oldPassword)
            encodeStringElement(descriptor, 1, value.newPassword)
            endStructure(descriptor)
        }
    }

    /**
     * The element names are the names the format uses for each field; false marks each element as
     * not optional.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
        ("com.cyrolio.data.network.shepherd.dto.UpdatePasswordRequestDTO"),
        this,
        2
        )
            .apply {
            addElement("oldPassword", false)
            addElement("newPassword", false)
        }

    /**
     * No type parameters are declared.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer() ,String.serializer())
    }
}
