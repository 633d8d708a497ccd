// Written in the shape of a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package network.serializers

import com.cyrolio.data.network.appapi.dto.AuthResponseDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AuthResponseSerializer : GeneratedSerializer<AuthResponseDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.appapi.dto.AuthResponseDTO", this,2).also {
                it.addElement("access_token",false)
                it.addElement("refresh_token",false)
            }

    override fun serialize(encoder: Encoder, value: AuthResponseDTO) {
        val composite = encoder.beginStructure(descriptor)
        AuthResponseDTO.`write$Self$data_release`(value,composite,descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthResponseDTO {
        val composite = decoder.beginStructure(descriptor)

        var accessToken: String? = null
        var refreshToken: String? = null
        // Bit 1 marks the access token and bit 2 the refresh token. A response carrying only
        // "refresh_token" yields 2, and both tokens yield 3.
        var flags : Int = 0

        var isReading = true

        while (isReading) {
            // The loop runs until DECODE_DONE. Any index other than 0 or 1 reaches the else branch
            // and throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> isReading = false
                0 -> {
                    // Each token is decoded as a non-nullable string element at its own index.
                    accessToken = composite.decodeStringElement(descriptor, index)
                    flags = flags or 1
                }
                1 -> {
                    refreshToken = composite.decodeStringElement(descriptor, index)
                    flags = flags or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Both token values reach the constructor alongside the mask, null for any key the input
        // lacked.
        return AuthResponseDTO(flags, accessToken, refreshToken, null)
    }

    /**
     * Two string serializers, matching the descriptor's two elements in order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,StringSerializer)
}
