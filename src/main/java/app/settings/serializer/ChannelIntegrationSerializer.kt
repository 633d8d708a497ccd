/*
 * Converts ChannelIntegration to and from a structure with an optional, nullable _id and a
 * required string type. serialize hands field writing to ChannelIntegration's write$Self between
 * beginStructure and endStructure. deserialize collects both elements in any order and records
 * which ones arrived in a two-bit mask. It then passes the mask and the values to the
 * ChannelIntegration constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.settings.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.android.settings.internal.model.ChannelIntegration

object ChannelIntegrationSerializer : GeneratedSerializer<ChannelIntegration> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * _id is added with true, which marks it optional so a format may skip it, while type is
     * required. Indices 0 and 1 follow this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.ChannelIntegration", this, 2).apply {
        addElement("_id", true)
        addElement("type", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper at index 0 lets _id carry an explicit null as well as a string.
        return arrayOf(StringSerializer.nullable, StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: ChannelIntegration) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        ChannelIntegration.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ChannelIntegration {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var decoding = true
        // The local is named id while the element is _id. It stays null both when _id is absent
        // and when _id is sent as null, and only seen1 tells these cases apart: bit 1 is clear in
        // the first case and set in the second.
        var id: String? = null
        var type: String? = null
        // One bit per decoded element, passed on to the model's constructor
        var seen1 = 0
        while (decoding) {
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                    continue
                }
                0 -> {
                    // Takes the nullable decode path with the plain StringSerializer, so the
                    // decoder checks for a null marker before reading a string. The current id is
                    // passed as the previous value.
                    id = compositeInput.decodeNullableSerializableElement(descriptor, 0, StringSerializer, id)
                    seen1 = seen1 or 1
                    continue
                }
                1 -> {
                    type = compositeInput.decodeStringElement(descriptor, 1)
                    // Bits: _id is 1 and type is 2, so input with both elements gives 3 and input
                    // with only type gives 2.
                    seen1 = seen1 or 2
                    continue
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed after the -1 signal and before the constructor runs, so the
        // decoder finishes the object first.
        compositeInput.endStructure(descriptor)
        return ChannelIntegration(seen1, id, type, null)
    }
}
