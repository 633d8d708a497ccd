/*
 * Converts RegisterUserRequestDTO to and from any kotlinx.serialization format as seven required
 * string elements. The descriptor fixes each element's name and index, and deserialize, serialize
 * and childSerializers all depend on that same order, 0 to 6. Decoding accepts elements in any
 * order, tracks them in a bitmask, and rejects unknown indices or missing elements.
 */
package shepherd.request

import com.cyrolio.data.network.shepherd.dto.RegisterUserRequestDTO
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RegisterUserRequestSerializer: GeneratedSerializer<RegisterUserRequestDTO> {
    /**
     * Values are routed by descriptor index, so input order does not matter; a repeated element
     * overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): RegisterUserRequestDTO {
        // bit n is set once element n has been read
        var seen = 0
        var email: String? = null
        var password: String? = null
        var firstName: String? = null
        var surname: String? = null
        var dob: String? = null
        var gender: String? = null
        var genderOther: String? = null
        decoder.beginStructure(this.descriptor).apply {
            var reading = true
            while (reading) {
                // decodeElementIndex yields the next element's descriptor position, or DECODE_DONE
                // when the structure ends.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {reading = false}
                    0 -> {email = decodeStringElement(descriptor, 0); seen = seen or 0x1}
                    1 -> {password = decodeStringElement(descriptor, 1); seen = seen or 0x2}
                    2 -> {firstName = decodeStringElement(descriptor, 2); seen = seen or 0x4}
                    3 -> {surname = decodeStringElement(descriptor, 3); seen = seen or 0x8}
                    4 -> {dob = decodeStringElement(descriptor, 4); seen = seen or 0x10}
                    5 -> {gender = decodeStringElement(descriptor, 5); seen = seen or 0x20}
                    6 -> {genderOther = decodeStringElement(descriptor, 6); seen = seen or 0x40}
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before the mask check, so a missing field is reported only
            // after all input has been read.
            endStructure(descriptor)
        }
        // all seven elements are required
        if (seen != 0x7f) throwMissingFieldException(seen, 0x7f, descriptor)
        // The !! operators cannot fail here because the mask check passed. Example: reading only
        // email and surname gives seen = 0x1 or 0x8 = 0x9, not 0x7f (bits 0 to 6), so decoding
        // throws first.
        return RegisterUserRequestDTO(
            email =     email!!,
            password =  password!!,
            firstName = firstName!!,
            surname =   surname!!,
            dob =       dob!!,
            gender =    gender!!,
            genderOther = genderOther!!
        )
    }

    /**
     * Always writes all seven strings, using the same indices that deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: RegisterUserRequestDTO) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.email)
            encodeStringElement(descriptor, 1, value.password)
            encodeStringElement(descriptor, 2, value.firstName)
            encodeStringElement(descriptor, 3, value.surname)
            encodeStringElement(descriptor, 4, value.dob)
            encodeStringElement(descriptor, 5, value.gender)
            encodeStringElement(descriptor, 6, value.genderOther)
            endStructure(descriptor)
        }
    }

    /**
     * The order of the addElement calls assigns indices 0 to 6, the names become the keys in the
     * encoded form, and false marks each element as not optional.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
        ("com.cyrolio.data.network.shepherd.dto.RegisterUserRequestDTO"),
        this,
        7
        )
            .apply {
                addElement("email", false)
                addElement("password", false)
                addElement("firstName", false)
                addElement("surname", false)
                addElement("dob", false)
                addElement("gender", false)
                addElement("genderOther", false)
            }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * One String serializer per element, placed at that element's index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer() ,String.serializer() ,String.serializer() ,String.serializer() ,String.serializer() ,String.serializer() ,String.serializer())
    }
}
