/*
 * Converts MessageSourceDto to and from kotlinx.serialization structures with elements id, type
 * and sessionId. Serialization delegates to the DTO's write$Self between beginStructure and
 * endStructure. Deserialization loops over element indices from the decoder, stores each value in
 * a local, and ORs a bit into a mask for each element read. The mask and the three locals are
 * passed to the DTO's mask-taking constructor. id and sessionId are decoded as nullable strings
 * and type as a non-null string, and childSerializers reports the same split.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.internal.rest.model.MessageSourceDto

public object MessageSourceDtoSerializer : GeneratedSerializer<MessageSourceDto> {
    /**
     * Indices are 0 for id, 1 for type and 2 for sessionId; none is marked optional.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.MessageSourceDto",
                this, 3).apply {
            addElement("id", false)
            addElement("type", false)
            addElement("sessionId", false)
        }

    public override fun serialize(encoder: Encoder, value: MessageSourceDto) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        MessageSourceDto.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): MessageSourceDto {
        // One bit per element that was read from the input
        var bitMask0: Int = 0

        // One String serializer serves both nullable elements.
        val localStringSerializer: KSerializer<String> = String.serializer()

        var localid: String? = null
        var localtype: String? = null
        var localsessionId: String? = null
        val localInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        while (true) {
            index = localInput.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    localid = localInput.decodeNullableSerializableElement(descriptor, 0,
                            localStringSerializer, localid)
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    // type has no nullable path; the local remains null only when the element
                    // never appears, and then bit 0x2 stays clear.
                    localtype = localInput.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    // As with id, an explicit null leaves the local null but still sets the bit.
                    localsessionId = localInput.decodeNullableSerializableElement(descriptor, 2,
                            localStringSerializer, localsessionId)
                    bitMask0 = bitMask0 or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        localInput.endStructure(descriptor)

        // For example, input with only type and sessionId yields mask 0x6 with localid null.
        return MessageSourceDto(bitMask0, localid, localtype, localsessionId, null)
    }

    /**
     * The non-null middle entry matches the decodeStringElement call used for type.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable
    )

    /**
     * The DTO has no type parameters, so there is nothing to report.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> =
            emptyArray()
}
