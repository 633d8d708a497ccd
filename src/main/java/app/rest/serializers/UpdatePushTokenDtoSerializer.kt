/*
 * Converts UpdatePushTokenDto to and from a structure of two nullable strings,
 * "pushNotificationToken" at index 0 and "integrationId" at index 1. Both are written on every
 * serialize call, null values included, and both start as null when decoding. Neither field is
 * checked for presence, so a missing key and an explicit null decode alike.
 */
package app.rest.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto

internal object UpdatePushTokenDtoSerializer : GeneratedSerializer<UpdatePushTokenDto> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.internal.rest.model.UpdatePushTokenDto", this, 2).apply {
            addElement("pushNotificationToken", false)
            addElement("integrationId", false)
        }

    override fun serialize(encoder: Encoder, value: UpdatePushTokenDto) {
        val output = encoder.beginStructure(descriptor)
        // The nullable-aware call lets a null token reach the encoder as null instead of going
        // through StringSerializer.
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.pushNotificationToken)
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.integrationId)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UpdatePushTokenDto {
        var input = decoder.beginStructure(descriptor)
        var pushNotificationToken: String? = null
        var integrationId: String? = null
        loop@ while (true) {
            // Any index but 0 or 1 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current value is passed as the previous one; each occurrence reassigns the
                // variable, so a repeated key keeps the last value.
                0 -> pushNotificationToken = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, pushNotificationToken)
                1 -> integrationId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, integrationId)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return UpdatePushTokenDto(pushNotificationToken, integrationId)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Nullable wrappers match the nullable encode and decode calls for both indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable)
}
