/*
 * Reads and writes WaitTimeDataResponse as a structure with one required element, data, whose
 * contents WaitTimeDataSerializer handles. Decoding loops over element indices until the end
 * signal and records in a bit mask whether data arrived. Encoding delegates the field writing to
 * the class's write$Self function inside a single begin/end structure pair.
 */
package app.conversation.message

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.model.WaitTimeData
import zendesk.conversationkit.android.model.WaitTimeDataResponse

@OptIn(InternalSerializationApi::class)
object WaitTimeDataResponseSerializer : GeneratedSerializer<WaitTimeDataResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.WaitTimeDataResponse", this, 1).apply {
            // Index 0 is the only valid element index; deserialize rejects any other index that is
            // not the end signal.
            addElement("data", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): WaitTimeDataResponse {
        val self = this
        val composite = decoder.beginStructure(self.descriptor)
        // One bit per element that was read; the constructor checks it for missing fields.
        var bitMask0 = 0

        var local0: WaitTimeData? = null
        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(self.descriptor)
            when (index) {
                0 -> {
                    // Delegates the nested object to WaitTimeDataSerializer, passing the earlier
                    // local0 as the prior value if data appears twice.
                    local0 = composite.decodeSerializableElement<WaitTimeData?>(self.descriptor, index, app.conversation.message.WaitTimeDataSerializer, local0)
                    // With one element, the mask is 1 when data was read and 0 when it was absent.
                    bitMask0 = bitMask0 or (1 shl index)
                }

                -1 -> {
                    done = true
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(self.descriptor)
        // local0 is still null here if data never appeared in the input.
        return WaitTimeDataResponse(bitMask0, local0, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Lists serializers in descriptor order; here that is only the one for data.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            app.conversation.message.WaitTimeDataSerializer
        )
    }

    override fun serialize(encoder: Encoder, `value`: WaitTimeDataResponse) {
        val self = this
        val composite = encoder.beginStructure(self.descriptor)
        // Field writing happens inside the composite opened above, so endStructure must come after
        // it.
        WaitTimeDataResponse.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, self.descriptor)
        composite.endStructure(self.descriptor)
    }
}
