/*
 * Reads and writes WaitTimeData as four required elements: two integers, a nullable ResponseTime
 * and a Boolean. Deserialize dispatches on each index the decoder reports. It decodes the matching
 * primitive or nested value and sets that element's bit, then stops at the end signal. It then
 * builds WaitTimeData from the mask and the four values. Serialize opens a structure, lets
 * WaitTimeData's write$Self function emit the fields, then closes it.
 */
package app.conversation.message

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.conversationkit.android.model.ResponseTime
import zendesk.conversationkit.android.model.WaitTimeData

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WaitTimeDataSerializer : GeneratedSerializer<WaitTimeData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.WaitTimeData", this, 4).apply {
            // The order of these calls fixes the indices 0 to 3 used by deserialize and
            // childSerializers; the strings are the keys read from and written to the input.
            addElement("queue_position", isOptional = false)
            addElement("lowest_queue_position", isOptional = false)
            addElement("response_time", isOptional = false)
            addElement("is_initial_routing", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): WaitTimeData {
        val self = this
        val composite = decoder.beginStructure(self.descriptor)
        // One bit per element that was read; the constructor checks it for missing fields.
        var bitMask0 = 0

        // Zero and false are the values left for an absent element; only the mask tells an absent
        // field from a decoded 0 or false.
        var local0: Int = 0
        var local1: Int = 0
        var local2: ResponseTime? = null
        var local3: Boolean = false
        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(self.descriptor)
            when (index) {
                0 -> {
                    local0 = composite.decodeIntElement(self.descriptor, index)
                    bitMask0 = bitMask0 or (1 shl index)
                }

                1 -> {
                    local1 = composite.decodeIntElement(self.descriptor, index)
                    bitMask0 = bitMask0 or (1 shl index)
                }

                2 -> {
                    local2 =
                        composite.decodeNullableSerializableElement<ResponseTime>(self.descriptor, index, app.conversation.message.ResponseTimeSerializer, local2)
                    bitMask0 = bitMask0 or (1 shl index)
                }

                3 -> {
                    local3 = composite.decodeBooleanElement(self.descriptor, index)
                    // Example: reading all four elements gives 1+2+4+8 = 15; with response_time
                    // missing, the mask is 11.
                    bitMask0 = bitMask0 or (1 shl index)
                }

                -1 -> {
                    done = true
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(self.descriptor)
        // local2 is still null when response_time was absent or decoded as null.
        return WaitTimeData(bitMask0, local0, local1, local2, local3, null)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            app.conversation.message.ResponseTimeSerializer.nullable,
            Boolean.serializer()
        )
    }

    override fun serialize(encoder: Encoder, `value`: WaitTimeData) {
        val self = this
        val composite = encoder.beginStructure(self.descriptor)
        // Writes all four elements into the composite opened above, which endStructure then
        // closes.
        WaitTimeData.`write$Self$zendesk_conversationkit_conversationkit_android`(value, composite, self.descriptor)
        composite.endStructure(self.descriptor)
    }
}
