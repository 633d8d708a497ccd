/*
 * Reads and writes ConversationsPagination as a structure of two required elements, conversations
 * and hasMore. Decoding walks the element indices until the decoder signals the end. Each value is
 * stored and its bit is set in a mask, which goes to the ConversationsPagination constructor with
 * the values. Encoding hands the whole value to the class's own write$Self function between
 * beginStructure and endStructure.
 */
package app.conversation.message

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination

@OptIn(InternalSerializationApi::class)
object ConversationsPaginationSerializer : GeneratedSerializer<ConversationsPagination> {
    /**
     * Elements are indexed 0 and 1 in the order added here; the when branches in deserialize and
     * the order in childSerializers depend on it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.ConversationsPagination", this, 2).apply {
            addElement("conversations", isOptional = false)
            addElement("hasMore", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): ConversationsPagination {
        val self = this
        val composite = decoder.beginStructure(self.descriptor)
        // One bit per element that was read; the constructor checks it for missing fields.
        var bitMask0 = 0

        var local0: MutableList<Conversation>? = null
        var local1: Boolean = false
        var done = false
        // Entry 0 of this array supplies the strategy for element 0; childSerializers reuses the
        // same entry, so both directions use one serializer.
        val cached = ConversationsPagination.c
        while (!done) {
            // Returns the index of the next element found in the input, in whatever order it
            // appears, or -1 once the structure is exhausted.
            val index = composite.decodeElementIndex(self.descriptor)
            when (index) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    local0 = composite.decodeSerializableElement(self.descriptor, index, cached[0] as DeserializationStrategy<MutableList<Conversation>?>, local0)
                    // Example: reading both elements gives 0b01 | 0b10 = 3; if hasMore is absent,
                    // the mask stays 1.
                    bitMask0 = bitMask0 or (1 shl index)
                }

                1 -> {
                    local1 = composite.decodeBooleanElement(self.descriptor, index)
                    bitMask0 = bitMask0 or (1 shl index)
                }

                -1 -> {
                    done = true
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(self.descriptor)
        // For any element the input lacked, local0 stays null and local1 stays false.
        return ConversationsPagination(bitMask0, local0, local1, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * The order must match the descriptor: the list serializer for index 0, then Boolean for index
     * 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ConversationsPagination.c
        return arrayOf(
            serializers[0],
            Boolean.serializer()
        )
    }

    override fun serialize(encoder: Encoder, `value`: ConversationsPagination) {
        val self = this
        val composite = encoder.beginStructure(self.descriptor)
        // Writes both elements into the open composite, which must be closed by endStructure right
        // after.
        ConversationsPagination.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, self.descriptor)
        composite.endStructure(self.descriptor)
    }
}
