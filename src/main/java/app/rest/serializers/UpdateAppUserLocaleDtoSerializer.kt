/*
 * Converts UpdateAppUserLocaleDto to and from a structure with one String element, "locale", at
 * index 0. serialize writes it between beginStructure and endStructure. deserialize reads indices
 * until the end signal, collects the string and a presence bitmask, and passes both to the DTO
 * constructor. The descriptor built once in init serves both directions and the public descriptor
 * property.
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
object UpdateAppUserLocaleDtoSerializer :
    GeneratedSerializer<zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto> {

    override fun childSerializers(): Array<KSerializer<*>> {
        // Lists element serializers in descriptor index order, so index 0 is the String for
        // "locale".
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto) {
        val descriptor = generatedDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(
            descriptor, 0, value.locale
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto {
        // Stays null when the input has no "locale"; the constructor then receives null with a
        // mask of 0.
        var str: String? = null
        val descriptor = generatedDescriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        // Bitmask of the fields that were present in the input
        var seenFields = 0

        while (decoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which ends the read loop.
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex != 0) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                str = compositeDecoder.decodeStringElement(descriptor, 0)
                // Bit 0 records "locale" as present; for example, {"locale":"fr"} gives str "fr"
                // and mask 1.
                seenFields = seenFields or 1
            }
        }
        compositeDecoder.endStructure(descriptor)
        return zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto(seenFields, str, null)
    }

    override val descriptor: SerialDescriptor
        get() = generatedDescriptor

    private val generatedDescriptor: PluginGeneratedSerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "zendesk.conversationkit.android.internal.rest.model.UpdateAppUserLocaleDto",
            this,
            1
        )
        // The false argument marks "locale" as a non-optional element.
        pluginGeneratedSerialDescriptor.addElement("locale", false)
        generatedDescriptor = pluginGeneratedSerialDescriptor
    }
}
