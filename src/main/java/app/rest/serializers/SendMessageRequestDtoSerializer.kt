// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.rest.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.internal.rest.model.AuthorDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageDto
import zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto

/**
 * Converts SendMessageRequestDto to and from a structure of two nested objects, "author" at index
 * 0 and "message" at index 1. Author is decoded with AuthorDtoSerializer, and message with the
 * serializer held at index 1 of the DTO's childSerializers array. Writing is delegated to the
 * DTO's write$Self method, placed between beginStructure and endStructure. Reading loops over
 * element indices until DECODE_DONE and builds a bitmask of the fields it has seen, which goes to
 * the DTO's constructor together with the values. childSerializers() reports the same two
 * serializers in descriptor order.
 */
object SendMessageRequestDtoSerializer :
    GeneratedSerializer<SendMessageRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.SendMessageRequestDto", this, 2).apply {
            // Index 0 is author and index 1 is message, and deserialize and childSerializers both
            // depend on this order.
            addElement("author", false)
            addElement("message", false)
        }

    override fun serialize(
        encoder: Encoder,
        value: SendMessageRequestDto,
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // write$Self receives the already opened composite encoder and this descriptor.
        SendMessageRequestDto.`write$Self$zendesk_conversationkit_conversationkit_android`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SendMessageRequestDto {
        var author: AuthorDto? = null
        var message: SendMessageDto? = null
        val inputClass = decoder.beginStructure(descriptor)
        // The array is fetched once before the loop, and only its entry at index 1 is used here.
        val serializers = SendMessageRequestDto.childSerializers
        var readAll = true
        // Bit 1 marks author and bit 2 marks message, so a payload carrying only author gives 1
        // and one carrying both gives 3.
        var readPartial = 0
        while (readAll) {
            when (val index = inputClass.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current author is passed as the previous value, which is null on the
                    // first read.
                    author = inputClass.decodeSerializableElement<AuthorDto>(descriptor, 0, AuthorDtoSerializer, author)
                    readPartial = readPartial or 1
                }

                1 -> {
                    message = inputClass.decodeSerializableElement<SendMessageDto>(
                        descriptor,
                        1,
                        serializers[1] as KSerializer<SendMessageDto>,
                        message,
                    )
                    readPartial = readPartial or 2
                }

                CompositeDecoder.DECODE_DONE -> {
                    readAll = false
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is ended after the loop exits, never from inside it.
        inputClass.endStructure(descriptor)
        // The last argument is the serialization constructor marker.
        return SendMessageRequestDto(readPartial, author, message, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // This takes the same entry that deserialize uses for message, so the reported and the
        // decoding serializer agree.
        val poly = SendMessageRequestDto.childSerializers[1]
        return arrayOf<KSerializer<*>>(AuthorDtoSerializer, poly)
    }
}
