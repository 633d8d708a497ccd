/*
 * Reads and writes the logout request body as a structure with one required element, client,
 * encoded with the ClientDto serializer. Deserializing loops over element indices until the
 * decoder reports done, and records in a bitmask whether client arrived; that mask is passed to
 * the body's constructor. Serializing hands field writing to the body's own write method. The
 * descriptor, child serializers and element indices must stay in the same order.
 */
package logout.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.internal.rest.model.ClientDto
import zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody

object LogoutRequestBodySerializer : GeneratedSerializer<LogoutRequestBody> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "zendesk.conversationkit.android.internal.rest.user.model.LogoutRequestBody",
        this,
        1,
    ).apply {
        addElement("client", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ClientDto.serializer()
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): LogoutRequestBody {
        var client: ClientDto? = null
        // Bit 0 is set once the client element has been read
        var seen = 0

        decoder.beginStructure(descriptor).run {
            var shouldDecode = true
            while (shouldDecode) {
                // Index 0 is client, matching the descriptor's single element; any other index is
                // rejected as unknown.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    0 -> {
                        client = decodeSerializableElement(
                            descriptor, index, ClientDto.serializer(), client
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
        }

        // Passes the seen mask with the decoded client; if the input had no client element, seen
        // stays 0 and client stays null.
        return LogoutRequestBody(seen, client, null)
    }

    override fun serialize(encoder: Encoder, value: LogoutRequestBody) {
        encoder.beginStructure(descriptor).run {
            LogoutRequestBody.`write$Self$zendesk_conversationkit_conversationkit_android`(value, this, descriptor)

            endStructure(descriptor)
        }
    }
}
