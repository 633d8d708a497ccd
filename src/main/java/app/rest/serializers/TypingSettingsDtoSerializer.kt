/*
 * Converts TypingSettingsDto to and from a structure with one Boolean element, "enabled", at index
 * 0. serialize writes that element between beginStructure and endStructure. deserialize reads
 * element indices until the end signal, keeps the value, and records presence in a bitmask that it
 * passes with the value to the DTO constructor. Both directions use the descriptor built once in
 * init.
 */
package app.rest.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TypingSettingsDtoSerializer :
    GeneratedSerializer<zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto> {

    /**
     * Lists element serializers in descriptor index order, so index 0 is the Boolean for
     * "enabled".
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer())
    }

    override fun serialize(encoder: Encoder, value: zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto) {
        val descriptor = generatedDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(
            descriptor,
            0,
            value.enabled
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto {
        val descriptor = generatedDescriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var decoding = true
        // Bitmask of the fields that were present in the input
        var seenFields = 0
        // Stays false when the input omits "enabled"; seenFields then stays 0, and the constructor
        // receives that mask alongside the value.
        var enabled = false
        while (decoding) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which ends the read loop.
            if (index == -1) {
                decoding = false
            } else {
                // The descriptor declares only index 0, so any other index is rejected, not
                // skipped.
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                enabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
                // Bit 0 marks "enabled" as present; for example, input {"enabled":true} gives mask
                // 1 and value true.
                seenFields = seenFields or 1
            }
        }
        compositeDecoder.endStructure(descriptor)
        return zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto(seenFields, enabled, null)
    }

    override val descriptor: SerialDescriptor
        get() = generatedDescriptor

    private val generatedDescriptor: PluginGeneratedSerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto",
            this,
            1
        )
        // The false argument marks "enabled" as a non-optional element.
        pluginGeneratedSerialDescriptor.addElement(
            "enabled",
            false
        )
        generatedDescriptor = pluginGeneratedSerialDescriptor
    }
}
