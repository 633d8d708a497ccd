// Written in the shape of a plugin-generated serializer, so it uses kotlinx.serialization internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package network.serializers

import com.cyrolio.data.network.appapi.dto.AuthRequestDTO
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

object AuthRequestSerializer : GeneratedSerializer<AuthRequestDTO> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.appapi.dto.AuthRequestDTO", this,3).also {
                it.addElement("region",false)
                it.addElement("username",false)
                it.addElement("password",false)
            }

    override fun serialize(encoder: Encoder, value: AuthRequestDTO) {
        val composite = encoder.beginStructure(descriptor)
        AuthRequestDTO.`write$Self$data_release`(value,composite,descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthRequestDTO {
        val composite = decoder.beginStructure(descriptor)

        var region: String? = null
        var username: String? = null
        var password: String? = null
        // Each element owns one bit: region 1, username 2, password 4. A full request gives 7, and
        // one without "password" gives 3.
        var flags : Int = 0

        var isReading = true

        while (isReading) {
            // Keys are matched by index, not by position in the input, so "password" arriving
            // first still lands in the branch for index 2.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> isReading = false
                0 -> {
                    // Read as a non-nullable string, as are the other two fields.
                    region = composite.decodeStringElement(descriptor, index)
                    flags = flags or 1
                }
                1 -> {
                    username = composite.decodeStringElement(descriptor, index)
                    flags = flags or 2
                }
                2 -> {
                    password = composite.decodeStringElement(descriptor, index)
                    flags = flags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Fields not seen in the input are passed as null, and the flags tell the constructor
        // which ones were read.
        return AuthRequestDTO(flags, region, username, password, null)
    }

    /**
     * One string serializer per element, kept in the descriptor's order of region, username,
     * password.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer,StringSerializer,StringSerializer)
}
