/*
 * Converts MessageContent.Text to and from a two-element structure: a required text string and an
 * optional, nullable list of MessageAction. deserialize loops over the element indices the decoder
 * reports and keeps the latest value for each. It then passes those values to the class
 * constructor with a bit mask of which elements were seen. serialize delegates to the class's
 * write$Self method between beginStructure and endStructure. The element order in the descriptor,
 * in childSerializers and in the when branches must stay the same so the indices line up.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TextSerializer : GeneratedSerializer<MessageContent.Text> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("text", TextSerializer, 2).apply {
            addElement("text", false)
            addElement("actions", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            (MessageContent.Text.fieldSerializers[1] as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageContent.Text {
        descriptor.also {
            val other = decoder.beginStructure(it)
            val fieldSerializers = MessageContent.Text.fieldSerializers
            var decoding = true
            var out0: String? = null
            var out1: List<MessageAction>? = null
            // Bit mask of the elements read, checked by the serialization constructor
            var bits0 = 0
            while (decoding) {
                // The value -1 signals the end of the structure, and any index other than 0 or 1
                // raises UnknownFieldException.
                when (val nextIndex = other.decodeElementIndex(it)) {
                    -1 -> decoding = false

                    0 -> {
                        out0 = other.decodeStringElement(it, 0)
                        bits0 = bits0 or 0x1
                    }

                    1 -> {
                        // The nullable decode lets a null actions value come through as null, and
                        // out1 carries any earlier value when the element repeats.
                        out1 = other.decodeNullableSerializableElement(
                            it,
                            1,
                            fieldSerializers[1] as KSerializer<List<MessageAction>>,
                            out1
                        )
                        // For input with text plus an explicit null actions, the mask ends as 0x3
                        // with out1 null. Omitting actions entirely leaves the mask at 0x1 with
                        // the same null out1.
                        bits0 = bits0 or 0x2
                    }

                    else -> throw UnknownFieldException(nextIndex)
                }
            }
            other.endStructure(it)
            // The mask lets the constructor tell an absent actions element apart from one that was
            // present but null.
            return MessageContent.Text(bits0, out0, out1, null)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: MessageContent.Text) {
        descriptor.also {
            val other = encoder.beginStructure(it)
            MessageContent.Text.`write$Self$zendesk_conversationkit_conversationkit_android`(value, other, it)
            other.endStructure(it)
        }
    }
}
