/*
 * Converts ShepherdErrorResponseDTO.ValidationError to and from its serial form. The type holds
 * three nullable lists of strings for dob, firstName and surname. Unlike the other serializers
 * here, it keeps no bit mask and never throws for a missing key: every element is declared
 * optional, so any key that is left out stays null. The element serializers come from the class's
 * own childSerializers array and are cast or wrapped at each use.
 */
package com.cyrolio.data.network.shepherd.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ValidationErrorSerializer : GeneratedSerializer<ShepherdErrorResponseDTO.ValidationError> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.shepherd.dto.ShepherdErrorResponseDTO.ValidationError", this,
      3).apply {
        addElement("dob", true)
        addElement("firstName", true)
        addElement("surname", true)
      }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    // Each entry is cast to KSerializer<Any> so that .nullable can be applied, matching the three
    // optional, nullable elements.
    val childSerializers = ShepherdErrorResponseDTO.ValidationError.childSerializers
    return arrayOf(
      (childSerializers[0] as KSerializer<Any>).nullable,
      (childSerializers[1] as KSerializer<Any>).nullable,
      (childSerializers[2] as KSerializer<Any>).nullable
    )
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ShepherdErrorResponseDTO.ValidationError {
    val dec = decoder.beginStructure(this.descriptor)
    // Positions 0, 1 and 2 of this array must line up with the descriptor order dob, firstName,
    // surname, since each branch looks up its serializer by its own index.
    val childSerializers = ShepherdErrorResponseDTO.ValidationError.childSerializers
    var dob: List<String>? = null
    var firstName: List<String>? = null
    var surname: List<String>? = null
    loop@ do {
      when (val i = dec.decodeElementIndex(this.descriptor)) {
        -1 -> break@loop
        0 -> {
          // The unchecked cast to KSerializer<List<String>> matches the field type; an explicit
          // null or an absent key leaves dob null.
          dob = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  0,
                  childSerializers[0] as KSerializer<List<String>>
                  ,
                  dob
              )
        }
        1 -> {
          firstName = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  1,
                  childSerializers[1] as KSerializer<List<String>>
                  ,
                  firstName
              )
        }
        2 -> {
          surname = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  2,
                  childSerializers[2] as KSerializer<List<String>>
                  ,
                  surname
              )
        }
        else -> throw UnknownFieldException(i)
      }
    } while (true)
    dec.endStructure(this.descriptor)
    // An empty object yields a ValidationError whose three fields are all null.
    return ShepherdErrorResponseDTO.ValidationError(
      dob,
      firstName,
      surname,
    )
  }

  override fun serialize(encoder: Encoder, value: ShepherdErrorResponseDTO.ValidationError) {
    val enc = encoder.beginStructure(this.descriptor)
    ShepherdErrorResponseDTO.ValidationError.`write$Self$data_release`(value, enc, this.descriptor)
    enc.endStructure(this.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
