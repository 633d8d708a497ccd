/*
 * Base serializer that maps enum constants to strings. At construction it builds one lookup map in
 * each direction from each constant's SerialName annotation, or from its Kotlin name when there is
 * none.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class EnumSerializer<T : Enum<T>>(values: Array<T>, private val defaultValue: T) : KSerializer<T> {

    /**
     * The values array must not be empty, since the descriptor name comes from its first element.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(values.first()::class.qualifiedName!!, PrimitiveKind.STRING)

    private val serialNames = values.associateWithTo(mutableMapOf(), ::serialNameOf)
    /**
     * If two constants share a serial name, the later one wins when decoding. Lookups are exact
     * and case-sensitive, so a constant annotated with "foo" is not matched by "FOO".
     */
    private val namesToValues = values.associateByTo(mutableMapOf(), ::serialNameOf)

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeString(serialNames.getValue(value))

    // Unknown names fall back to the default value.
    override fun deserialize(decoder: Decoder): T =
        namesToValues[decoder.decodeString()] ?: defaultValue

    private fun serialNameOf(e: T): String =
        e.javaClass.getField(e.name).getAnnotation(SerialName::class.java)?.value ?: e.name
}
