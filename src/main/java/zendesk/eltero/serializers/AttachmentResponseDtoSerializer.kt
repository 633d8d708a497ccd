/*
 * Reads and writes AttachmentResponseDto through kotlinx.serialization as a structure with one
 * optional element, article_attachments, which holds a nullable list. Decoding reads element
 * indices from the decoder until it reports the end. It records the elements that arrived in a bit
 * mask and hands the mask and the list to the DTO constructor. Encoding calls the DTO's own
 * write$Self between beginStructure and endStructure. The suppression lets the file reach members
 * that Kotlin visibility would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package zendesk.eltero.serializers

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
import zendesk.eltero.android.internal.rest.model.AttachmentResponseDto

@OptIn(InternalSerializationApi::class)
public object AttachmentResponseDtoSerializer : GeneratedSerializer<AttachmentResponseDto> {
    /**
     * The true flag marks element 0 as optional, so input may omit article_attachments. Index 0
     * here is also the when branch and mask bit 0x1 used in deserialize.
     */
    private val pluginGeneratedSerialDescriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.eltero.android.internal.rest.model.AttachmentResponseDto", this, 1).apply {
            addElement("article_attachments", true)
        }

    override val descriptor: SerialDescriptor
        get() = pluginGeneratedSerialDescriptor

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AttachmentResponseDto.childSerializers[0].nullable
    )

    override fun deserialize(decoder: Decoder): AttachmentResponseDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var result: List<*>? = null
        // bit mask of the elements that were decoded
        var seenMask = 0
        var notDone = true
        while (notDone) {
            val idx = composite.decodeElementIndex(desc)
            // -1 is the library's DECODE_DONE value. Any other index that the descriptor lacks
            // ends in UnknownFieldException.
            if (idx != -1) {
                when(idx) {
                    0 -> {
                        // Any list already decoded for this element is passed as the library's
                        // previousValue argument. The nullable decode call lets an explicit null
                        // come through as null.
                        result = composite.decodeNullableSerializableElement(desc, 0, AttachmentResponseDto.childSerializers[0], result) as List<*>?
                        seenMask = seenMask or 0x00000001
                    }
                    else -> throw UnknownFieldException(idx)
                }
            } else {
                notDone = false
            }
        }
        composite.endStructure(desc)
        // If the element never appeared, result stays null and seenMask stays 0, and both go to
        // the constructor as they are.
        return AttachmentResponseDto(seenMask, result, null)
    }

    override fun serialize(encoder: Encoder, value: AttachmentResponseDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        AttachmentResponseDto.`write$Self`(value, composite, desc)
        composite.endStructure(desc)
    }
    
}
