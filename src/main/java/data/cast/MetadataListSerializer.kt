/*
 * Reads and writes MetadataList as a structure of two optional, nullable string elements, "start"
 * and "metadata". Decoding loops over element indices, stores each string and sets its bit in a
 * mask: 0x1 for start, 0x2 for metadata. The mask and both values are then passed to the
 * MetadataList constructor. Encoding opens a structure and lets MetadataList's write$Self emit the
 * fields.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.cast

import com.cyrolio.data.player.cast.MetadataList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

public object MetadataListSerializer : GeneratedSerializer<MetadataList> {
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor indices: slot 0 is start and slot 1 is metadata. Both
        // accept null.
        return arrayOf<KSerializer<*>>(StringSerializer.nullable, StringSerializer.nullable);
    }
    override final val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.player.cast.MetadataList", this,
            2).apply {
        // Both elements are optional, so input lacking either key still decodes, with that value
        // left null.
        addElement("start", true);
        addElement("metadata", true);
    };
    override fun deserialize(decoder: Decoder): MetadataList {
        // One bit per element that was present in the input
        var bitMask0 = 0;
        var start: String? = null;
        var metadata: String? = null;
        val input = decoder.beginStructure(descriptor);
        var reading = true;
        while(reading) {
            val index = input.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only indices 0 and 1 are known; any other index throws UnknownFieldException.
                if (index == 0) {
                    bitMask0 = bitMask0 or 0x1;
                    // An explicit null still sets the bit. So {"start":null} gives mask 0x1 with
                    // start null, while {} gives mask 0.
                    start = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, start);
                } else if (index == 1) {
                    // With both keys present the mask becomes 0x3.
                    bitMask0 = bitMask0 or 0x2;
                    metadata = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, metadata);
                } else throw UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // The mask lets the constructor tell a key given as null apart from a key that was absent.
        return MetadataList(bitMask0, start, metadata, null);
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY;
    }
    override fun serialize(encoder: Encoder, value: MetadataList) {
        val desc = descriptor;
        val output = encoder.beginStructure(desc);
        MetadataList.`write$Self`(value, output, desc);
        output.endStructure(desc);
    }
}
