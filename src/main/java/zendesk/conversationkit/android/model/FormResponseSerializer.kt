/*
 * Converts a form response message content to and from kotlinx.serialization formats under the
 * serial name "formResponse", with a string quotedMessageId at index 0 and a list of fields at
 * index 1. The list's serializer comes from the content class's childSerializers at index 1. The
 * descriptor, this object's childSerializers and the decode branch all use that same entry, so the
 * three cannot drift apart. Decoding requires both elements and throws MissingFieldException for
 * whichever one is absent.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object FormResponseSerializer : GeneratedSerializer<MessageContent.FormResponse> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("formResponse") {
        element("quotedMessageId", String.serializer().descriptor)
        element("fields", MessageContent.FormResponse.childSerializers[1].descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> {
        val fieldsSerializer = MessageContent.FormResponse.childSerializers[1]
        return arrayOf(
            String.serializer(),
            fieldsSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: MessageContent.FormResponse) {
        val composite = encoder.beginStructure(descriptor)
        MessageContent.FormResponse.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    /**
     * The cast to a typed list serializer is unchecked and relies on childSerializers[1] being the
     * serializer for the fields list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageContent.FormResponse {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        lateinit var quotedMessageId: String
        // fields is nullable so the loop can start empty and pass the earlier value to
        // decodeSerializableElement when the key repeats.
        var fields: List<MessageContent.FormResponseField>? = null
        var seen = 0
        var reading = 1
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    quotedMessageId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    fields = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        MessageContent.FormResponse.childSerializers[1] as KSerializer<List<MessageContent.FormResponseField>>,
                        fields
                    )
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Bit 1 marks quotedMessageId and bit 2 marks fields; input with only fields gives seen 2,
        // so the first check throws. Once both bits are set, fields has been assigned, so the
        // assertion in the constructor call holds.
        if ((seen and 1) == 0) throw MissingFieldException("quotedMessageId", descriptor.serialName)
        if ((seen and 2) == 0) throw MissingFieldException("fields", descriptor.serialName)
        return MessageContent.FormResponse(quotedMessageId, fields!!)
    }
}
