/*
 * Converts ConversationFieldDto to and from a four-element structure using the
 * kotlinx.serialization encoding API. When decoding, it reads elements in whatever order the
 * decoder reports them. Each element it sees is recorded as one bit, and that mask is passed to
 * the DTO constructor along with the values. Encoding hands all element writing to the DTO's own
 * write$Self, between beginStructure and endStructure.
 */
package app.conversation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.messaging.android.internal.rest.model.ConversationFieldDto

internal object ConversationFieldDtoSerializer : GeneratedSerializer<ConversationFieldDto> {

    /**
     * Element order fixes indices 0 to 3, which deserialize and childSerializers rely on; id and
     * type are marked required, while options and regexp_for_validation are optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.messaging.android.internal.rest.model.ConversationFieldDto", this, 4).apply {
        addElement("id", false)
        addElement("type", false)
        addElement("options", true)
        addElement("regexp_for_validation", true)
    }

    public override fun deserialize(decoder: Decoder): ConversationFieldDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ConversationFieldDto.serializers
        // One bit per element that was present in the input
        var bitMask0 = 0
        var local0: Long = 0L
        // Loop flag, cleared when decodeElementIndex returns -1, meaning no more elements remain.
        var local1 = true
        var local2: String? = null
        var local3: List<String>? = null
        var local4: String? = null
        while (local1) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> local1 = false
                0 -> {
                    local0 = composite.decodeLongElement(descriptor, index)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local2 = composite.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    // Decodes the options list with the DTO's own serializer at index 2, passing
                    // the earlier value as previousValue in case the element appears more than
                    // once.
                    local3 = composite.decodeNullableSerializableElement(descriptor, index, serializers[index], local3)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    // The validation pattern is a nullable string, so an explicit null in the
                    // input leaves local4 null but still sets bit 0x8.
                    local4 = composite.decodeNullableSerializableElement(descriptor, index, StringSerializer, local4)
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask lets the constructor tell absent optional elements from present ones; for
        // example, input holding only id and type yields 0x3, with options and regexp left null.
        return ConversationFieldDto(seen1 = bitMask0, local0, local2, local3, local4, null)
    }

    public override fun serialize(encoder: Encoder, value: ConversationFieldDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        ConversationFieldDto.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Serializers listed in descriptor order; both optional elements are wrapped as nullable.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ConversationFieldDto.serializers
        return arrayOf(LongSerializer, StringSerializer, serializers[2].nullable, StringSerializer.nullable)
    }
}
