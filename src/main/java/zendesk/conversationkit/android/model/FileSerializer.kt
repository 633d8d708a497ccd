/*
 * Converts a file message content to and from kotlinx.serialization formats under the serial name
 * "file", with six elements: text, altText, mediaUrl, mediaType, mediaSize and attachmentId. The
 * descriptor, childSerializers and the decode branches all use the same index order, 0 to 5, and
 * the constructor call takes the values in that order too. Decoding loops over element indexes
 * until the end marker and sets one bit per element read. It then demands every bit, so every
 * element is required.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object FileSerializer : GeneratedSerializer<MessageContent.File> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("file") {
        element("text", String.serializer().descriptor)
        element("altText", String.serializer().descriptor)
        element("mediaUrl", String.serializer().descriptor)
        element("mediaType", String.serializer().descriptor)
        element("mediaSize", Long.serializer().descriptor)
        element("attachmentId", String.serializer().nullable.descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Index by index this array must match the descriptor: four strings, a Long, then a nullable
     * string for attachmentId.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val nullableStringSerializer = stringSerializer.nullable
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            Long.serializer(),
            nullableStringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: MessageContent.File) {
        val composite = encoder.beginStructure(descriptor)
        MessageContent.File.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MessageContent.File {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        lateinit var text: String
        lateinit var altText: String
        lateinit var mediaUrl: String
        lateinit var mediaType: String
        var mediaSize = 0L
        // attachmentId accepts an explicit null, but its key is still required; null here is only
        // the start value handed to the decoder as the previous value.
        var attachmentId: String? = null
        // Bit n of seen marks element n as read: text 1, altText 2, mediaUrl 4, mediaType 8,
        // mediaSize 16, attachmentId 32; a complete input ends with 63.
        var seen = 0
        var reading = 1
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    text = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    altText = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    mediaUrl = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    mediaType = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    mediaSize = composite.decodeLongElement(descriptor, 4)
                    seen = seen or 16
                }

                5 -> {
                    attachmentId = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), attachmentId)
                    seen = seen or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Checks run after the structure is closed and before any lateinit string is read, so a
        // missing field raises MissingFieldException instead of an uninitialized-property error.
        // Example: input lacking mediaSize gives seen 47, and 47 and 16 is 0, so the mediaSize
        // check throws even though mediaSize holds its start value of 0.
        if ((seen and 1) == 0) throw MissingFieldException("text", descriptor.serialName)
        if ((seen and 2) == 0) throw MissingFieldException("altText", descriptor.serialName)
        if ((seen and 4) == 0) throw MissingFieldException("mediaUrl", descriptor.serialName)
        if ((seen and 8) == 0) throw MissingFieldException("mediaType", descriptor.serialName)
        if ((seen and 16) == 0) throw MissingFieldException("mediaSize", descriptor.serialName)
        if ((seen and 32) == 0) throw MissingFieldException("attachmentId", descriptor.serialName)
        return MessageContent.File(text, altText, mediaUrl, mediaType, mediaSize, attachmentId)
    }
}
