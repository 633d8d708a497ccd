/*
 * Converts a file upload message content to and from kotlinx.serialization formats under the
 * serial name "file_upload", with elements uri, name, size and mimeType at indexes 0 to 3.
 * Serialization delegates the element writes to the content class's write function between
 * beginStructure and endStructure. Deserialization reads elements in the order the format delivers
 * them and tracks each one in a bit mask. It fails unless all four were present, then builds the
 * content with the values in descriptor order.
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
internal object FileUploadSerializer : GeneratedSerializer<MessageContent.FileUpload> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("file_upload") {
        element("uri", String.serializer().descriptor)
        element("name", String.serializer().descriptor)
        element("size", Long.serializer().descriptor)
        element("mimeType", String.serializer().descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must mirror the descriptor: size is the only Long and sits at index 2, between the
     * string elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            Long.serializer(),
            stringSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: MessageContent.FileUpload) {
        val composite = encoder.beginStructure(descriptor)
        MessageContent.FileUpload.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MessageContent.FileUpload {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        lateinit var uri: String
        lateinit var name: String
        var size = 0L
        lateinit var mimeType: String
        // Bits: uri 1, name 2, size 4, mimeType 8; input with all four present gives 15.
        var seen = 0
        var reading = 1
        // decodeElementIndex returns -1 once the structure is exhausted; any index outside 0 to 3
        // is rejected with UnknownFieldException.
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    uri = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    size = composite.decodeLongElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    mimeType = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Validation comes before the constructor, which reads the lateinit strings. For input
        // with only uri, name and mimeType, seen is 11, and 11 and 4 is 0, so the size check
        // throws while size still holds its start value of 0.
        if ((seen and 1) == 0) throw MissingFieldException("uri", descriptor.serialName)
        if ((seen and 2) == 0) throw MissingFieldException("name", descriptor.serialName)
        if ((seen and 4) == 0) throw MissingFieldException("size", descriptor.serialName)
        if ((seen and 8) == 0) throw MissingFieldException("mimeType", descriptor.serialName)
        return MessageContent.FileUpload(uri, name, size, mimeType)
    }
}
