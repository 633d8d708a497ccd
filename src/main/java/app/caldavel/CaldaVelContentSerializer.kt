/*
 * Converts ProactiveMessageContent to and from a structure holding one required string element,
 * text. serialize writes text as element 0 inside a begin/end structure pair. deserialize keeps
 * asking the decoder for the next element index until it reports the end. It stores the text and
 * records its arrival in a bit mask, then gives the mask, the text and null to the
 * ProactiveMessageContent constructor. Both directions use the one descriptor, so element names
 * and order stay in step.
 */
package app.caldavel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageContent

@OptIn(InternalSerializationApi::class)
object CaldaVelContentSerializer : GeneratedSerializer<ProactiveMessageContent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageContent", this, 1).apply {
            // false marks text as required.
            addElement("text", false)
        }

    override fun serialize(encoder: Encoder, value: ProactiveMessageContent) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.text)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProactiveMessageContent {
        val composite = decoder.beginStructure(descriptor)
        var field0: String? = null
        // Bit 0 records that text was decoded. For example, {"text":"hi"} leaves the mask at 1,
        // while {} leaves it at 0 with field0 null.
        var bitMask0 = 0
        var flag = true
        while (flag) {
            // -1 signals the end of the structure; an index other than 0 throws
            // UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    field0 = composite.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        return ProactiveMessageContent(bitMask0, field0, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
    /**
     * One serializer per element, in descriptor order: StringSerializer for text.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)
}
