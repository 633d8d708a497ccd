/*
 * Hand-written kotlinx.serialization serializer for FieldOption that encodes it as a structure of
 * two string elements, with name at index 0 and label at index 1. Serialize writes both in index
 * order. Deserialize accepts them in any order, records which ones arrived in a bitmask, and fails
 * unless both were read.
 */
package app.conversation.message

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import zendesk.conversationkit.android.model.FieldOption

@OptIn(InternalSerializationApi::class)
object FieldOptionSerializer : GeneratedSerializer<FieldOption> {

    /**
     * The element count 2 must equal the number of addElement calls, and the false flags mark both
     * elements as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.FieldOption", this, 2)
            .apply {
                addElement("name", false)
                addElement("label", false)
            }

    override fun serialize(encoder: Encoder, value: FieldOption) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.name)
        compositeOutput.encodeStringElement(descriptor, 1, value.label)

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FieldOption {
        val dec = decoder.beginStructure(descriptor)
        var name: String? = null
        var label: String? = null
        // Bit 1 records name and bit 2 records label; for example, input with only a label leaves
        // seen at 2, so the check below throws.
        var seen = 0

        loop@while (true) {
            // Indices arrive in input order, not declaration order, and any index beyond 1 is
            // rejected.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = dec.decodeStringElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> {
                    label = dec.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // The non-null assertions hold because the mask check above has already ensured both
        // values were set.
        return FieldOption(name = name!!, label = label!!)
    }

    /**
     * The order must follow the element indices, and both elements are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
