/*
 * Converts a MessageList to and from a three-field structure for kotlinx.serialization, with field
 * names and indices 0 to 2 fixed by the descriptor. serialize opens one structure and hands the
 * field writes to MessageList's own write function. deserialize reads fields in whatever order the
 * decoder yields them and records each arrival in a bitmask, which it passes to the constructor
 * with the values.
 */
package app.conversation.message

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageList

object MessageListSerializer : GeneratedSerializer<MessageList> {
    /**
     * The order of these elements sets the indices 0, 1 and 2 that deserialize switches on, so
     * reordering them changes which branch reads which field.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.MessageList", this, 3).apply {
        addElement("messages", false)
        addElement("hasPrevious", false)
        addElement("hasNext", false)
    }

    /**
     * These follow the descriptor's index order: slot 0 comes from MessageList.typeSerializers,
     * and both flags may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MessageList.typeSerializers[0],
        BooleanSerializer.nullable,
        BooleanSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: MessageList) {
        val desc = descriptor
        val structEncoder: CompositeEncoder = encoder.beginStructure(desc)
        MessageList.`write$Self$zendesk_conversationkit_conversationkit_android`(value, structEncoder, desc)
        structEncoder.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): MessageList {
        val desc = descriptor
        val structDecoder: CompositeDecoder = decoder.beginStructure(desc)
        val tmpSerializers = MessageList.typeSerializers
        var messages: List<Message>? = null
        var hasPrevious: Boolean? = null
        var hasNext: Boolean? = null
        // One bit per field: messages 1, hasPrevious 2, hasNext 4. If only messages and hasNext
        // arrive, the mask ends as 5 and hasPrevious stays null.
        var readFields = 0
        var done = false
        while (!done) {
            // A field that repeats is read again and overwrites the earlier value, and its bit
            // stays set. DECODE_DONE ends the loop.
            val fieldIdx = structDecoder.decodeElementIndex(desc)
            when (fieldIdx) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // The current value is passed as the previous one, so the decoder can build on
                    // it if the key appears again.
                    messages = structDecoder.decodeSerializableElement(desc, 0, tmpSerializers[0], messages)
                    readFields = readFields or 1
                }
                1 -> {
                    hasPrevious = structDecoder.decodeNullableSerializableElement(desc, 1, BooleanSerializer, hasPrevious)
                    readFields = readFields or 2
                }
                2 -> {
                    hasNext = structDecoder.decodeNullableSerializableElement(desc, 2, BooleanSerializer, hasNext)
                    readFields = readFields or 4
                }
                else -> throw UnknownFieldException(fieldIdx)
            }
        }
        structDecoder.endStructure(desc)
        // Last argument is the serialization constructor marker.
        return MessageList(readFields, messages, hasPrevious, hasNext, null)
    }
}
