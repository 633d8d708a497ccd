/*
 * Converts MessageStatus.DownloadFailed to and from an encoded structure with two elements: a
 * required status type and an optional id. deserialize reads elements in whatever order the
 * decoder reports them and records each one in a bit mask. It passes that mask to the class
 * constructor along with the raw values. serialize hands the work to the class's own write$Self
 * method. Both directions open and close a structure over the same descriptor, so the element
 * indices below must match the order of the addElement calls.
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
object DownloadFailedSerializer : GeneratedSerializer<MessageStatus.DownloadFailed> {
    /**
     * Element indices follow the addElement order, so statusType is 0 and id is 1. The second
     * argument marks id as allowed to be absent from the input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("download_failed", DownloadFailedSerializer, 2).apply {
            addElement("statusType", false)
            addElement("id", true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The serializers are listed in element-index order: index 0 is taken from the class's own
     * field serializers and index 1 is a plain String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            MessageStatus.DownloadFailed.fieldSerializers[0],
            String.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageStatus.DownloadFailed {
        descriptor.also {
            val other = decoder.beginStructure(it)
            val fieldSerializers = MessageStatus.DownloadFailed.fieldSerializers
            var decoding = true
            var out0: MessageStatus.StatusType? = null
            var out1: String? = null
            // Bit mask of the elements read, checked by the serialization constructor
            var bits0 = 0
            while (decoding) {
                // The decoder returns -1 once no elements remain, and any index outside 0..1
                // raises UnknownFieldException.
                when (val nextIndex = other.decodeElementIndex(it)) {
                    -1 -> decoding = false

                    0 -> {
                        // The earlier value is passed back in, so a repeated statusType element is
                        // decoded with the prior result available to the decoder.
                        out0 = other.decodeSerializableElement(
                            it,
                            0,
                            fieldSerializers[0] as KSerializer<MessageStatus.StatusType>,
                            out0,
                        )
                        // For example, input holding only statusType leaves bits0 at 0x1, which
                        // tells the constructor that id was never read.
                        bits0 = bits0 or 0x1
                    }

                    1 -> {
                        out1 = other.decodeStringElement(it, 1)
                        bits0 = bits0 or 0x2
                    }

                    else -> throw UnknownFieldException(nextIndex)
                }
            }
            other.endStructure(it)
            // The values follow the mask in descriptor order, and the trailing null fills the
            // constructor's last parameter.
            return MessageStatus.DownloadFailed(
                bits0,
                out0,
                out1,
                null,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: MessageStatus.DownloadFailed,
    ) {
        descriptor.also {
            val other = encoder.beginStructure(it)
            MessageStatus.DownloadFailed.`write$Self$zendesk_conversationkit_conversationkit_android`(value, other, it)
            other.endStructure(it)
        }
    }
}
