/*
 * Reads and writes UserDTO.ProfileDTO with kotlinx.serialization, as eight string elements at
 * fixed indices 0 to 7. The descriptor gives each index its key, childSerializers gives its
 * serializer, and deserialize branches on the same indices, so all three must keep one order,
 * matching the ProfileDTO constructor. Writing is handed to a method on ProfileDTO. Reading
 * collects values in local variables until the decoder signals the end, then builds the object.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * OptIn is required because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to the
 * internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ProfileDTOSerializer : GeneratedSerializer<UserDTO.ProfileDTO> {
    /**
     * Entry i is the serializer for element i of the descriptor; only entries 3, 4, 6 and 7 are
     * nullable, which matches the fields that deserialize reads with
     * decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The element names set the wire keys in index order, and each addElement call passes false,
     * so no element is marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyrolio.data.network.shepherd.dto.UserDTO.ProfileDTO", ProfileDTOSerializer, 8)
            .apply {
                addElement("id", false)
                addElement("email", false)
                addElement("firstName", false)
                addElement("surname", false)
                addElement("dob", false)
                addElement("gender", false)
                addElement("genderOther", false)
                addElement("age", false)
            }

    /**
     * The fields are written by write$Self$data_release on ProfileDTO, between beginStructure and
     * endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: UserDTO.ProfileDTO) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        UserDTO.ProfileDTO.`write$Self$data_release`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserDTO.ProfileDTO {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Every field starts as null, so a key that never arrives can still be detected after the
        // loop.
        var id: String? = null
        var email: String? = null
        var firstName: String? = null
        var surname: String? = null
        var dob: String? = null
        var gender: String? = null
        var genderOther: String? = null
        var age: String? = null
        var shouldDecode = true
        // Keys may come in any order, and the loop asks for the next index until DECODE_DONE; a
        // repeated key overwrites the earlier value, and an index outside 0 to 7 throws
        // UnknownFieldException.
        while (shouldDecode) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> id = composite.decodeStringElement(descriptor, 0)
                1 -> email = composite.decodeStringElement(descriptor, 1)
                2 -> firstName = composite.decodeStringElement(descriptor, 2)
                3 -> surname = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), surname)
                4 -> dob = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), dob)
                5 -> gender = composite.decodeStringElement(descriptor, 5)
                6 -> genderOther = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), genderOther)
                7 -> age = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), age)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If id, email, firstName or gender was never read, the !! throws NullPointerException,
        // while a missing surname, dob, genderOther or age stays null; input with only those four
        // required keys yields a profile whose other four fields are null.
        return UserDTO.ProfileDTO(id!!, email!!, firstName!!, surname, dob, gender!!, genderOther, age)
    }
}
