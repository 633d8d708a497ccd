/*
 * Converts ShepherdErrorResponseDTO to and from its serial form. The type is an error reply with a
 * status string, an integer code, a message and an optional nested ValidationError. The nested
 * object is decoded by ValidationErrorSerializer, wrapped as nullable. Only the first three
 * elements are required, and validationErrors may be absent, explicitly null or an object.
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
object ShepherdErrorResponseDTOSerializer : GeneratedSerializer<ShepherdErrorResponseDTO> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.shepherd.dto.ShepherdErrorResponseDTO", this, 4).apply {
        addElement("status", false)
        addElement("code", false)
        addElement("message", false)
        // true marks this element optional, so its bit 8 is left out of the required mask 7.
        addElement("validationErrors", true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    Int.serializer(),
    String.serializer(),
    ValidationErrorSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): ShepherdErrorResponseDTO {
    val dec = decoder.beginStructure(this.descriptor)
    // Bit mask of the elements read so far
    var seen = 0
    lateinit var status: String
    // 0 is only a placeholder; if code never arrives, the mask check throws before this value can
    // be used.
    var code = 0
    lateinit var message: String
    var validationErrors: ShepherdErrorResponseDTO.ValidationError? = null
    loop@ do {
      when (val i = dec.decodeElementIndex(this.descriptor)) {
        -1 -> break@loop
        0 -> {
          status = dec.decodeStringElement(this.descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          code = dec.decodeIntElement(this.descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          message = dec.decodeStringElement(this.descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          // The current value is passed as the old value argument; if the key is absent the field
          // simply stays null.
          validationErrors = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  3,
                  ValidationErrorSerializer,
                  validationErrors
              )
          seen = seen or 8
        }
        else -> throw UnknownFieldException(i)
      }
    } while (true)
    dec.endStructure(this.descriptor)
    // status, code and message are required
    if ((seen and 7) != 7) {
      // Example: reading only status and message gives seen 1 or 4 = 5, and 5 and 7 is 5, so this
      // throws and reports code as missing; with all four read, seen is 15, 15 and 7 is 7, and the
      // object is built.
      throwMissingFieldException(seen, 7, this.descriptor)
    }
    return ShepherdErrorResponseDTO(
      status,
      code,
      message,
      validationErrors,
    )
  }

  override fun serialize(encoder: Encoder, value: ShepherdErrorResponseDTO) {
    val enc = encoder.beginStructure(this.descriptor)
    ShepherdErrorResponseDTO.`write$Self$data_release`(value, enc, this.descriptor)
    enc.endStructure(this.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
