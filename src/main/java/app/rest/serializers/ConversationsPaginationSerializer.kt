/*
 * Converts ConversationsPaginationDto to and from a one-field structure keyed "hasMore", following
 * the kotlinx.serialization generated-serializer pattern. The descriptor fixes that field's index,
 * which serialize and deserialize both use, and childSerializers lists its serializer at that same
 * index.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto

internal object ConversationsPaginationSerializer : GeneratedSerializer<ConversationsPaginationDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.ConversationsPaginationDto", this, 1).apply {
            // Marked optional, so input without "hasMore" is accepted and deserialize falls back
            // to false.
            addElement("hasMore", true)
        }

    override fun serialize(encoder: Encoder, value: ConversationsPaginationDto) {
        val output = encoder.beginStructure(descriptor)
        // hasMore is written every time, including when it is false.
        output.encodeBooleanElement(descriptor, 0, value.hasMore)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConversationsPaginationDto {
        var input = decoder.beginStructure(descriptor)
        var hasMore = false
        loop@ while (true) {
            // Reads elements until DECODE_DONE; a repeated key overwrites the earlier value, and
            // any index other than 0 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> hasMore = input.decodeBooleanElement(descriptor, i)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return ConversationsPaginationDto(hasMore = hasMore)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * One entry per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer)
}
