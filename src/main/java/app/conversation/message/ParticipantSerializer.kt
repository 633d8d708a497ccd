/*
 * Converts a Participant to and from a four-field structure (id, userId, unreadCount, lastRead)
 * for kotlinx.serialization. The descriptor fixes each field's index, and childSerializers and
 * deserialize both follow that order. serialize opens one structure and lets Participant's own
 * write function fill it. deserialize loops until the decoder reports DECODE_DONE and sets a bit
 * for each field it reads. It then passes that mask, the values and a null marker to the
 * constructor.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import java.time.LocalDateTime
import zendesk.conversationkit.android.model.Participant

object ParticipantSerializer : GeneratedSerializer<Participant> {
    /**
     * Element positions give the indices 0 to 3 matched in deserialize, so id is 0 and lastRead is
     * 3.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.Participant", this, 4).apply {
        addElement("id", false)
        addElement("userId", false)
        addElement("unreadCount", false)
        addElement("lastRead", false)
    }

    /**
     * Only lastRead is nullable here, and its serializer comes from slot 3 of
     * Participant.typeSerializers, the same slot deserialize reads from.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        IntSerializer,
        Participant.typeSerializers[3].nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: Participant) {
        val desc = descriptor
        // The write call runs between beginStructure and endStructure on the same descriptor, so
        // every field lands inside one structure.
        val structEncoder: CompositeEncoder = encoder.beginStructure(desc)
        Participant.`write$Self$zendesk_conversationkit_conversationkit_android`(value, structEncoder, desc)
        structEncoder.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Participant {
        val desc = descriptor
        val structDecoder: CompositeDecoder = decoder.beginStructure(desc)
        val tmpSerializers = Participant.typeSerializers
        var id: String? = null
        var userId: String? = null
        // An Int cannot start as null, so a missing unreadCount reaches the constructor as 0,
        // while a missing id or userId stays null.
        var unreadCount = 0
        var lastRead: LocalDateTime? = null
        // Bits are id 1, userId 2, unreadCount 4, lastRead 8. If id, userId and lastRead arrive,
        // the mask is 1+2+8 = 11, and unreadCount keeps its starting 0.
        var readFields = 0
        var done = false
        while (!done) {
            // Indices come in the order the input holds them. An index outside 0 to 3 throws
            // UnknownFieldException, which aborts the whole read.
            val fieldIdx = structDecoder.decodeElementIndex(desc)
            when (fieldIdx) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    id = structDecoder.decodeStringElement(desc, 0)
                    readFields = readFields or 1
                }
                1 -> {
                    userId = structDecoder.decodeStringElement(desc, 1)
                    readFields = readFields or 2
                }
                2 -> {
                    unreadCount = structDecoder.decodeIntElement(desc, 2)
                    readFields = readFields or 4
                }
                3 -> {
                    // The existing lastRead goes in as the previous value, so a repeated key is
                    // decoded with it in hand rather than from scratch.
                    lastRead = structDecoder.decodeNullableSerializableElement(desc, 3, tmpSerializers[3], lastRead)
                    readFields = readFields or 8
                }
                else -> throw UnknownFieldException(fieldIdx)
            }
        }
        // The structure is closed only after DECODE_DONE, matching the beginStructure call above.
        structDecoder.endStructure(desc)
        // Last argument is the serialization constructor marker.
        return Participant(readFields, id, userId, unreadCount, lastRead, null)
    }
}
