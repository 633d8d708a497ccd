/*
 * Converts AppSettingsDto to and from a structure with one Boolean element, multiConvoEnabled, and
 * is the serializer AppDtoSerializer uses for its nested settings. Unlike AppDtoSerializer, it
 * writes the field itself with encodeBooleanElement instead of calling a model method. Its
 * deserialize loop reads element 0 until the decoder signals the end, then passes the flag and a
 * seen marker to the constructor.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import zendesk.android.settings.internal.model.AppSettingsDto

object AppSettingsDtoSerializer : GeneratedSerializer<AppSettingsDto> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Single element at index 0, not optional. The index used in serialize and deserialize must
     * match it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.AppSettingsDto", this, 1).apply {
            addElement("multiConvoEnabled", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer)
    }

    override fun serialize(encoder: Encoder, value: AppSettingsDto) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // Writes the field under index 0, between the beginStructure and endStructure calls the
        // encoder API requires.
        compositeOutput.encodeBooleanElement(descriptor, 0, value.multiConvoEnabled)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppSettingsDto {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        var decoding = true
        // Set to 1 once the only element has been decoded
        var seen1 = 0
        // Starts as false, so input with no multiConvoEnabled element hands false to the
        // constructor together with seen1 still at 0.
        var multiConvoEnabled = false
        while (decoding) {
            // -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                    continue
                }
                0 -> {
                    multiConvoEnabled = compositeInput.decodeBooleanElement(descriptor, 0)
                    // A plain assignment works here instead of an or, because with one element the
                    // mask can only be 0 or 1.
                    seen1 = 1
                    continue
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the -1 signal, before the model is created.
        compositeInput.endStructure(descriptor)
        return AppSettingsDto(seen1, multiConvoEnabled, null)
    }
}
