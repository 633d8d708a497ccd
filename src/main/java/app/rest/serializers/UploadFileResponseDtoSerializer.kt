/*
 * Converts UploadFileResponseDto to and from a structure holding one required string, "messageId"
 * at index 0. deserialize collects it into a nullable local while looping over the decoder's
 * elements, then refuses to build the DTO if it never appeared.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto

internal object UploadFileResponseDtoSerializer : GeneratedSerializer<UploadFileResponseDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.UploadFileResponseDto", this, 1).apply {
            // false makes the element required; the elvis check in deserialize is what enforces
            // it.
            addElement("messageId", false)
        }

    override fun serialize(encoder: Encoder, value: UploadFileResponseDto) {
        val output = encoder.beginStructure(descriptor)
        // encodeStringElement takes a non-null String, so the value always appears in the output.
        output.encodeStringElement(descriptor, 0, value.messageId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UploadFileResponseDto {
        var input = decoder.beginStructure(descriptor)
        // If "messageId" never arrives, a serialization error is thrown
        // at the constructor call.
        var messageId: String? = null
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // A repeated key overwrites the earlier value; any other index throws
                // UnknownFieldException below.
                0 -> messageId = input.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // endStructure runs before this check, so the whole structure is consumed before a missing
        // field is reported.
        return UploadFileResponseDto(messageId ?: throw SerializationException("Field 'messageId' is required, but it was missing"))
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * A single non-null StringSerializer, matching index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
