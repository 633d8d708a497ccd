/*
 * Reads and writes CastReceiverMetadataDTO through kotlinx.serialization by implementing
 * GeneratedSerializer. The descriptor declares one optional element, "metadata-list". That
 * element's serializer comes from the DTO's own child serializer table, so reading and writing use
 * the same list serializer. Decoding records which elements were present in a bit mask and passes
 * it to the DTO constructor. Encoding is delegated to the DTO's write$Self. The file-level opt-in
 * and suppressions give access to these internal APIs and members.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.cast

import com.cyrolio.data.player.cast.CastReceiverMetadataDTO
import com.cyrolio.data.player.cast.MetadataList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object CastReceiverMetadataSerializer : GeneratedSerializer<CastReceiverMetadataDTO> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(CastReceiverMetadataDTO.`$childSerializers`[0]);
    }
    /**
     * The element order fixes the indices: "metadata-list" is index 0, matching slot 0 of
     * childSerializers.
     */
    override final val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.player.cast.CastReceiverMetadataDTO", this,
            1).apply {
        // Passing true marks the element optional. A missing key is not an error; the mask bit
        // stays 0 and metadataList stays null.
        addElement("metadata-list", true);
    };
    override fun deserialize(decoder: Decoder): CastReceiverMetadataDTO {
        // One bit per element that was present in the input
        var bitMask0 = 0;
        var metadataList: List<MetadataList>? = null;
        val input = decoder.beginStructure(descriptor);
        val childSerializers = CastReceiverMetadataDTO.`$childSerializers`;
        var reading = true;
        while(reading) {
            val index = input.decodeElementIndex(descriptor);
            // A value of -1 means the decoder has no more elements for this structure.
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 stops decoding with UnknownFieldException.
                if (index == 0) {
                    // For example, an object carrying "metadata-list" ends with mask 0x1, and an
                    // empty object ends with 0.
                    bitMask0 = bitMask0 or 0x1;
                    // The value decoded so far is passed in as the previous value, so a repeated
                    // key is handed to the list serializer rather than silently dropped.
                    metadataList = input.decodeSerializableElement(descriptor, 0,
                        childSerializers[0] as KSerializer<List<MetadataList>>, metadataList);
                } else throw UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop, once every element has been consumed.
        input.endStructure(descriptor);
        return CastReceiverMetadataDTO(bitMask0, metadataList, null);
    }
    /**
     * The DTO has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY;
    }
    override fun serialize(encoder: Encoder, value: CastReceiverMetadataDTO) {
        val desc = descriptor;
        val output = encoder.beginStructure(desc);
        CastReceiverMetadataDTO.`write$Self`(value, output, desc);
        output.endStructure(desc);
    }
}
