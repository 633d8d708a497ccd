/*
 * Converts UserDTO.AddressDTO to and from a serial form with one element, a nullable postcode
 * string. deserialize reads elements by index until the decoder signals the end and records each
 * one in a bit mask. It builds the object only if the postcode key was present. serialize wraps
 * the class's own field writer in beginStructure and endStructure.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddressDTOSerializer : GeneratedSerializer<UserDTO.AddressDTO> {
  /**
   * Element 0 is the only element, and its false flag marks it as not optional, which is what the
   * mask check after the loop enforces.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.shepherd.dto.UserDTO.AddressDTO", this, 1).apply {
        addElement("postcode", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  override fun deserialize(decoder: Decoder): UserDTO.AddressDTO {
    val dec = decoder.beginStructure(this.descriptor)
    // Bit mask of the elements read so far
    var seen = 0
    var postcode: String? = null
    loop@ do {
      // -1 means no elements remain; any other index but 0 cannot belong to this one-element
      // descriptor and is rejected.
      when (val i = dec.decodeElementIndex(this.descriptor)) {
        -1 -> break@loop
        0 -> {
          postcode = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  0,
                  String.serializer(),
                  postcode
              )
          // A plain assignment works because bit 1 is the only bit; an explicit null value still
          // counts as present.
          seen = 1
        }
        else -> throw UnknownFieldException(i)
      }
    } while (true)
    dec.endStructure(this.descriptor)
    // postcode is required, even though it may be null
    if ((seen and 1) != 1) {
      throwMissingFieldException(seen, 1, this.descriptor)
    }
    return UserDTO.AddressDTO(postcode)
  }

  override fun serialize(encoder: Encoder, value: UserDTO.AddressDTO) {
    val enc = encoder.beginStructure(this.descriptor)
    UserDTO.AddressDTO.`write$Self$data_release`(value, enc, this.descriptor)
    enc.endStructure(this.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
