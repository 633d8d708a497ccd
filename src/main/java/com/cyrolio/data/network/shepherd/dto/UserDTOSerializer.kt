/*
 * Converts UserDTO, a wrapper around three nested objects (profile, address and miscellaneous), to
 * and from its serial form. Each nested element is decoded by its own serializer object, so this
 * one sits at the top of a chain that reaches AddressDTOSerializer and MiscellaneousDTOSerializer.
 * Their own required-field checks run inside this loop. A missing nested object fails at this
 * object's mask check. A nested object missing its own keys fails earlier, while that object is
 * being decoded.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UserDTOSerializer : GeneratedSerializer<UserDTO> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.network.shepherd.dto.UserDTO",
      this, 3).apply {
    addElement("profile", false)
    addElement("address", false)
    addElement("miscellaneous", false)
  }

  /**
   * The order must match the descriptor: index 0 is profile, 1 is address and 2 is miscellaneous.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ProfileDTOSerializer,
    AddressDTOSerializer,
    MiscellaneousDTOSerializer
  )

  override fun deserialize(decoder: Decoder): UserDTO {
    val dec = decoder.beginStructure(this.descriptor)
    // Bit mask of the elements read so far
    var seen = 0
    var profile: UserDTO.ProfileDTO? = null
    var address: UserDTO.AddressDTO? = null
    var miscellaneous: UserDTO.MiscellaneousDTO? = null
    loop@ do {
      // Keys may arrive in any order; a repeated key is decoded again, and the earlier object is
      // passed as the old value.
      when (val i = dec.decodeElementIndex(this.descriptor)) {
        -1 -> break@loop
        0 -> {
          profile = dec.decodeSerializableElement(
                  this.descriptor,
                  0,
                  ProfileDTOSerializer
                  ,
                  profile
              )
          seen = seen or 1
        }
        1 -> {
          address = dec.decodeSerializableElement(
                  this.descriptor,
                  1,
                  AddressDTOSerializer
                  ,
                  address
              )
          seen = seen or 2
        }
        2 -> {
          miscellaneous = dec.decodeSerializableElement(
                  this.descriptor,
                  2,
                  MiscellaneousDTOSerializer
                  ,
                  miscellaneous
              )
          seen = seen or 4
        }
        else -> throw UnknownFieldException(i)
      }
    } while (true)
    dec.endStructure(this.descriptor)
    // All three elements are required
    if ((seen and 7) != 7) {
      throwMissingFieldException(seen, 7, this.descriptor)
    }
    // The !! assertions cannot fail once the mask check passes, because each bit is set only right
    // after its local gets a non-null decoded object.
    return UserDTO(profile!!, address!!, miscellaneous!!)
  }

  override fun serialize(encoder: Encoder, value: UserDTO) {
    val enc = encoder.beginStructure(this.descriptor)
    UserDTO.`write$Self$data_release`(value, enc, this.descriptor)
    enc.endStructure(this.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
