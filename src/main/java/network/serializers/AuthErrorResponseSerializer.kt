// Written in the shape of a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package network.serializers

import com.cyrolio.data.network.appapi.dto.AuthErrorResponseDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AuthErrorResponseSerializer : GeneratedSerializer<AuthErrorResponseDTO> {
    /**
     * The order of addElement calls fixes the element indices: "error" is 0 and "message" is 1.
     * The when branches in deserialize and the array in childSerializers rely on that order.
     * Passing false marks neither element as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.appapi.dto.AuthErrorResponseDTO", this,2).also {
                it.addElement("error",false)
                it.addElement("message",false)
            }

    override fun serialize(encoder: Encoder, value: AuthErrorResponseDTO) {
        val composite = encoder.beginStructure(descriptor)
        // Writing the fields is delegated to the DTO's own write$Self method, inside the structure
        // opened here and closed below.
        AuthErrorResponseDTO.`write$Self$data_release`(value,composite,descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthErrorResponseDTO {
        val composite = decoder.beginStructure(descriptor)

        var error: String? = null
        var message: String? = null
        // Bit 1 is set when "error" is read and bit 2 when "message" is read. Input holding only
        // "message" yields 2. The mask goes to the DTO constructor unchanged.
        var flags : Int = 0

        var isReading = true

        while (isReading) {
            // Indices come back in input order, so the keys may appear in any order. The loop
            // stops only on DECODE_DONE.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> isReading = false
                0 -> {
                    // Both fields go through the nullable string serializer, so an explicit null
                    // is stored as null and still sets the bit.
                    error = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, error)
                    flags = flags or 1
                }
                1 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, message)
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return AuthErrorResponseDTO(flags, error, message, null)
    }

    /**
     * The entries must line up with the descriptor's indices: nullable strings for "error" and
     * "message".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable,StringSerializer.nullable)
}
