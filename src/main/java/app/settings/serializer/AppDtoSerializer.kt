/*
 * Converts AppDto to and from a structured format with kotlinx.serialization, as the four elements
 * _id, status, name and settings, where settings is handled by AppSettingsDtoSerializer. The
 * descriptor fixes the element names and index order, and both directions depend on it. serialize
 * opens a structure and hands field writing to AppDto's write$Self. deserialize reads elements in
 * whatever order the decoder reports them, notes each one in a bit mask, and then builds AppDto
 * from the mask and the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.settings.serializer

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
import zendesk.android.settings.internal.model.AppDto
import zendesk.android.settings.internal.model.AppSettingsDto

object AppDtoSerializer : GeneratedSerializer<AppDto> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Element indices follow the addElement order, so _id is 0 and settings is 3. The when
     * branches and the bit values in deserialize depend on this order, and false marks each
     * element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppDto", this, 4).apply {
        addElement("_id", false)
        addElement("status", false)
        addElement("name", false)
        addElement("settings", false)
    }

    /**
     * Each position in this array matches an element index: three string serializers, then the
     * nested settings serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, AppSettingsDtoSerializer)
    }

    override fun serialize(encoder: Encoder, value: AppDto) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        AppDto.`write$Self`(value, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppDto {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        // These locals hold each value until the loop ends, so any element missing from the input
        // reaches the constructor as null.
        var _id: String? = null
        var status: String? = null
        var name: String? = null
        var settings: AppSettingsDto? = null
        // One bit per decoded element, passed on to the model's constructor
        var seen1 = 0
        var decoding = true
        while (decoding) {
            // The decoder chooses the order of indices, and -1 means no elements remain.
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                    continue
                }
                0 -> {
                    _id = compositeInput.decodeStringElement(descriptor, 0)
                    // Each bit value is 1 shl index: _id sets 1, status 2, name 4 and settings 8.
                    // Input with all four gives 15, and input that lacks name gives 1+2+8 = 11.
                    seen1 = seen1 or 1
                    continue
                }
                1 -> {
                    status = compositeInput.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                    continue
                }
                2 -> {
                    name = compositeInput.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 4
                    continue
                }
                3 -> {
                    // The current settings value is passed as the previous value. It is null the
                    // first time this element is read.
                    settings = compositeInput.decodeSerializableElement(descriptor, 3, AppSettingsDtoSerializer, settings)
                    seen1 = seen1 or 8
                    continue
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the -1 signal, and before the model is built.
        compositeInput.endStructure(descriptor)
        return AppDto(seen1, _id, status, name, settings, null)
    }
}
