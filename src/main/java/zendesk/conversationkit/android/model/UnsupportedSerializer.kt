/*
 * Converts MessageContent.Unsupported to and from a structure with a single optional id string.
 * deserialize reads at most that one element and notes in a bit mask whether it appeared. It then
 * builds the object from the mask and the value. serialize delegates to the class's write$Self
 * method inside a begin/end structure pair.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object UnsupportedSerializer : GeneratedSerializer<MessageContent.Unsupported> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("unsupported", UnsupportedSerializer, 1).apply {
            // Because id is marked optional, input with no id still decodes, and the mask is left
            // at 0.
            addElement("id", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): MessageContent.Unsupported {
        descriptor.also {
            val other = decoder.beginStructure(it)
            var out0: String? = null
            var decoding = true
            // Bit mask of the elements read, checked by the serialization constructor
            var bits0 = 0
            while (decoding) {
                // The value -1 ends the loop, and any index other than 0 raises
                // UnknownFieldException.
                when (val nextIndex = other.decodeElementIndex(it)) {
                    -1 -> decoding = false

                    0 -> {
                        out0 = other.decodeStringElement(it, 0)
                        // A plain assignment gives the same result as or-ing here, because 0x1 is
                        // the only bit this one-element descriptor uses.
                        bits0 = 0x1
                    }

                    else -> throw UnknownFieldException(nextIndex)
                }
            }
            other.endStructure(it)
            // An empty structure reaches this call with bits0 at 0 and out0 null.
            return MessageContent.Unsupported(bits0, out0, null)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: MessageContent.Unsupported) {
        descriptor.also {
            val other = encoder.beginStructure(it)
            MessageContent.Unsupported.`write$Self$zendesk_conversationkit_conversationkit_android`(value, other, it)
            other.endStructure(it)
        }
    }
}
