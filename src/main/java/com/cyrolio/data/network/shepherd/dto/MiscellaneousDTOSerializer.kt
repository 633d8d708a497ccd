/*
 * Converts UserDTO.MiscellaneousDTO, a flat record of ten string fields of which five are
 * nullable, to and from its serial form. The descriptor, childSerializers and deserialize share
 * one element order, so index n, bit 1 shl n and the nth constructor argument all refer to the
 * same field. deserialize accepts the keys in any order and insists that every key was seen before
 * it calls the constructor. serialize hands field output to the class's `write$Self$data_release`.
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
object MiscellaneousDTOSerializer : GeneratedSerializer<UserDTO.MiscellaneousDTO> {
  /**
   * This order fixes every index used below; inserting or reordering a name means renumbering the
   * when branches, the mask bits and childSerializers together.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.network.shepherd.dto.UserDTO.MiscellaneousDTO", this, 10).apply {
        addElement("testUser", false)
        addElement("premiumState", false)
        addElement("paymentSource", false)
        addElement("hash", false)
        addElement("saltedHash", false)
        addElement("onboarded", false)
        addElement("premiumTrialUsed", false)
        addElement("premiumExpiresAt", false)
        addElement("paymentProvider", false)
        addElement("premiumBrandCode", false)
      }

  /**
   * Nullable wrappers sit at positions 2, 5, 7, 8 and 9, matching the String? fields; the other
   * five are plain non-null strings.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
      )

  override fun deserialize(decoder: Decoder): UserDTO.MiscellaneousDTO {
    val dec = decoder.beginStructure(this.descriptor)
    // Bit mask of the elements read so far
    var seen = 0
    // These lateinit locals are read only after the mask check proves each was assigned, so the
    // constructor never sees an uninitialized one.
    lateinit var testUser: String
    lateinit var premiumState: String
    var paymentSource: String? = null
    lateinit var hash: String
    lateinit var saltedHash: String
    var onboarded: String? = null
    lateinit var premiumTrialUsed: String
    var premiumExpiresAt: String? = null
    var paymentProvider: String? = null
    var premiumBrandCode: String? = null
    loop@ do {
      when (val i = dec.decodeElementIndex(this.descriptor)) {
        -1 -> break@loop
        0 -> {
          testUser = dec.decodeStringElement(this.descriptor, 0)
          // Each branch ORs in 1 shl its index, so element 4 sets 0x10 and element 9 sets 0x200; a
          // repeated key sets the same bit again and its value replaces the earlier one.
          seen = seen or 1
        }
        1 -> {
          premiumState = dec.decodeStringElement(this.descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          // The current value is passed back as the old value argument; a null read here is a
          // valid value and still sets bit 4.
          paymentSource = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  2,
                  String.serializer(),
                  paymentSource
              )
          seen = seen or 4
        }
        3 -> {
          hash = dec.decodeStringElement(this.descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          saltedHash = dec.decodeStringElement(this.descriptor, 4)
          seen = seen or 0x10
        }
        5 -> {
          onboarded = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  5,
                  String.serializer(),
                  onboarded
              )
          seen = seen or 0x20
        }
        6 -> {
          premiumTrialUsed = dec.decodeStringElement(this.descriptor, 6)
          seen = seen or 0x40
        }
        7 -> {
          premiumExpiresAt = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  7,
                  String.serializer(),
                  premiumExpiresAt
              )
          seen = seen or 0x80
        }
        8 -> {
          paymentProvider = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  8,
                  String.serializer(),
                  paymentProvider
              )
          seen = seen or 0x100
        }
        9 -> {
          premiumBrandCode = dec.decodeNullableSerializableElement(
                  this.descriptor,
                  9,
                  String.serializer(),
                  premiumBrandCode
              )
          seen = seen or 0x200
        }
        else -> throw UnknownFieldException(i)
      }
    } while (true)
    dec.endStructure(this.descriptor)
    // All ten elements are required, even the nullable ones
    if ((seen and 0x3FF) != 0x3FF) {
      // Example: if premiumBrandCode never arrives, seen is 0x1FF, and 0x1FF and 0x3FF gives 0x1FF
      // rather than 0x3FF, so this throws; the seen mask and the descriptor's names let the
      // exception report which keys are absent.
      throwMissingFieldException(seen, 0x3FF, this.descriptor)
    }
    return UserDTO.MiscellaneousDTO(
      testUser,
      premiumState,
      paymentSource,
      hash,
      saltedHash,
      onboarded,
      premiumTrialUsed,
      premiumExpiresAt,
      paymentProvider,
      premiumBrandCode,
    )
  }

  override fun serialize(encoder: Encoder, value: UserDTO.MiscellaneousDTO) {
    val enc = encoder.beginStructure(this.descriptor)
    // Each field is written by the class's `write$Self$data_release`; this method only opens and
    // closes the structure around it.
    UserDTO.MiscellaneousDTO.`write$Self$data_release`(value, enc, this.descriptor)
    enc.endStructure(this.descriptor)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
