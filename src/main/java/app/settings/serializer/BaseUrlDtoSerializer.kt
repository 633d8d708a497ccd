/*
 * Converts BaseUrlDto to and from a structure that holds one string element named android.
 * serialize writes that string at index 0 inside a begin and end structure pair. deserialize loops
 * over the indices the decoder reports, keeps the string and a one-bit seen flag, and then builds
 * BaseUrlDto from both.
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
import zendesk.android.settings.internal.model.BaseUrlDto

object BaseUrlDtoSerializer : GeneratedSerializer<BaseUrlDto> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The name passed here is the serial name of the type. Element android sits at index 0 and is
     * not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.BaseUrlDto", this, 1).apply {
            addElement("android", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer)
    }

    override fun serialize(encoder: Encoder, value: BaseUrlDto) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // Writes index 0 directly, without the write$Self call that the AppDto and
        // ChannelIntegration serializers use.
        compositeOutput.encodeStringElement(descriptor, 0, value.android)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BaseUrlDto {
        val descriptor = descriptor
        val compositeInput = decoder.beginStructure(descriptor)
        // Stays null when the input has no android element, so the constructor then receives null
        // with seen1 at 0.
        var android: String? = null
        var decoding = true
        // Set to 1 once the only element has been decoded
        var seen1 = 0
        while (decoding) {
            // Returns -1 once the structure has no more elements. Index 0 is the only other
            // accepted value, and anything else throws UnknownFieldException.
            val index = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                    continue
                }
                0 -> {
                    android = compositeInput.decodeStringElement(descriptor, 0)
                    seen1 = 1
                    continue
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the -1 signal, before the model is created.
        compositeInput.endStructure(descriptor)
        return BaseUrlDto(seen1, android, null)
    }
}
