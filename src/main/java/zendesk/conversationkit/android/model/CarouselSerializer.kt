/*
 * Converts a carousel message content to and from kotlinx.serialization formats under the serial
 * name "carousel", with a single element, "items". Encoding opens a structure and hands the
 * element writes to the content class's own write function. Decoding reads elements in whatever
 * order the format reports them, records each one it reads in a bit mask, and rejects a structure
 * that never supplied "items".
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CarouselSerializer : GeneratedSerializer<MessageContent.Carousel> {

    /**
     * The element descriptor is taken from the content class's own child serializer at index 0, so
     * the list's shape is defined in one place and matches what the write function emits.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("carousel") {
        element("items", MessageContent.Carousel.childSerializers[0].descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MessageContent.Carousel.childSerializers[0])

    override fun serialize(encoder: Encoder, value: MessageContent.Carousel) {
        val composite = encoder.beginStructure(descriptor)
        MessageContent.Carousel.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageContent.Carousel {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var items: List<MessageContent.CarouselItem>? = null
        var seen = 0
        var reading = 1
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 is the end-of-structure index; a repeated "items" key is decoded again with the
            // earlier list passed as the previous value.
            when (index) {
                -1 -> {
                    reading = 0
                }

                0 -> {
                    items = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        MessageContent.Carousel.childSerializers[0] as KSerializer<List<MessageContent.CarouselItem>>,
                        items
                    )
                    seen = seen or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // seen becomes 1 only after index 0 is decoded, so an empty object throws here and never
        // reaches the non-null assertion below.
        if (seen == 0) throw MissingFieldException("items", descriptor.serialName)
        return MessageContent.Carousel(items!!)
    }
}
