/*
 * Maps StationDTO.Stream to and from a seven-element structure of three strings, a nullable Int
 * bit rate and three Boolean flags. The descriptor fixes the names and the indices 0 to 6. The
 * deserialize branches decode by those indices and set one bit each in bitField0, and the values
 * and the mask then go to the StationDTO.Stream constructor. serialize wraps
 * StationDTO.Stream.writeSelf in beginStructure and endStructure. childSerializers lists the
 * per-element serializers in index order.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StreamSerializer : GeneratedSerializer<StationDTO.Stream> {
  /**
   * Indices come from this order, with streamUrl at 0 and streamOblenoEnabled at 6, so the when
   * branches and childSerializers must shift with any change here.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.lapi.dto.StationDTO.Stream",
          StreamSerializer, 7).apply {
        addElement("streamUrl", isOptional = false)
        addElement("streamType", isOptional = false)
        addElement("streamQuality", isOptional = false)
        addElement("streamBitRate", isOptional = false)
        addElement("streamUsersOnly", isOptional = false)
        addElement("streamPremium", isOptional = false)
        addElement("streamOblenoEnabled", isOptional = false)
      }

  override fun deserialize(decoder: Decoder): StationDTO.Stream {
    val descriptor: SerialDescriptor = descriptor
    // A stream that carries url, type, quality and bit rate but no flags ends with 0x0F, and one
    // with all seven elements gives 0x7F.
    var bitField0: Int = 0
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    var streamUrl: String? = null
    var streamType: String? = null
    var streamQuality: String? = null
    // streamBitRate can stay null even after it is decoded, because its element accepts an
    // explicit null.
    var streamBitRate: Int? = null
    // The three flags default to false, so an absent flag reads as false unless the mask is
    // checked.
    var streamUsersOnly: Boolean = false
    var streamPremium: Boolean = false
    var streamOblenoEnabled: Boolean = false
    var index: Int? = null
    var decode: Boolean = true
    while (decode) {
      // Elements may arrive in any order, and a duplicate overwrites the earlier value while
      // leaving its bit set.
      index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          streamUrl = input.decodeStringElement(descriptor, 0)
          bitField0 = bitField0 or 0x00000001
        }
        1 -> {
          streamType = input.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 0x00000002
        }
        2 -> {
          streamQuality = input.decodeStringElement(descriptor, 2)
          bitField0 = bitField0 or 0x00000004
        }
        3 -> {
          // This goes through the nullable path, with the current value passed as the previous
          // one.
          streamBitRate = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer,
              streamBitRate)
          bitField0 = bitField0 or 0x00000008
        }
        4 -> {
          streamUsersOnly = input.decodeBooleanElement(descriptor, 4)
          bitField0 = bitField0 or 0x00000010
        }
        5 -> {
          streamPremium = input.decodeBooleanElement(descriptor, 5)
          bitField0 = bitField0 or 0x00000020
        }
        6 -> {
          streamOblenoEnabled = input.decodeBooleanElement(descriptor, 6)
          bitField0 = bitField0 or 0x00000040
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure comes only after DECODE_DONE, pairing it with the beginStructure call above.
    input.endStructure(descriptor)
    // bitField0 leads, the values follow in descriptor order, and the trailing null fills the
    // constructor's last parameter.
    return StationDTO.Stream(bitField0, streamUrl, streamType, streamQuality,
        streamBitRate, streamUsersOnly,
        streamPremium, streamOblenoEnabled, null)
  }

  override fun serialize(encoder: Encoder, `value`: StationDTO.Stream) {
    val descriptor: SerialDescriptor = descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // writeSelf receives the descriptor that opened the structure, so its element indices match
    // the seven declared above.
    StationDTO.Stream.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  //childSerializers
  override fun childSerializers(): Array<KSerializer<*>> {
    // Entry 3 is IntSerializer.nullable to match the nullable bit rate, and the order of entries
    // must equal the descriptor's.
    return arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        )
  }

  //typeParametersSerializers
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
