/*
 * Serializes StationDTO.Split as a three-element structure made of an Int station id followed by
 * two strings. deserialize collects the elements in the order the format reports them and tracks
 * which ones arrived in bitField0. It then builds the Split from the values and that mask.
 * serialize delegates the element writes to StationDTO.Split.writeSelf inside an opened structure.
 */
package com.cyrolio.data.network.lapi.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SplitSerializer : GeneratedSerializer<StationDTO.Split> {
  /**
   * The three names take indices 0, 1 and 2, and the decode branches and childSerializers must
   * follow this order.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.lapi.dto.StationDTO.Split", SplitSerializer, 3).apply {
        addElement("stationId", isOptional = false)
        addElement("stationCode", isOptional = false)
        addElement("stationName", isOptional = false)
      }

  override fun deserialize(decoder: Decoder): StationDTO.Split {
    val descriptor: SerialDescriptor = descriptor
    // A payload with all three elements gives 0x7, and one missing stationName gives 0x3.
    var bitField0: Int = 0
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // stationId defaults to 0 when absent, so only the mask tells a missing id from a real zero.
    var stationId: Int = 0
    var stationCode: String? = null
    var stationName: String? = null
    var index: Int? = null
    var decode: Boolean = true
    while (decode) {
      index = input.decodeElementIndex(descriptor)
      // DECODE_DONE stops the loop, and any index other than 0, 1 or 2 throws
      // UnknownFieldException.
      when (index) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          stationId = input.decodeIntElement(descriptor, 0)
          bitField0 = bitField0 or 0x00000001
        }
        1 -> {
          stationCode = input.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 0x00000002
        }
        2 -> {
          stationName = input.decodeStringElement(descriptor, 2)
          bitField0 = bitField0 or 0x00000004
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The mask leads, the values follow in descriptor order, and the trailing null fills the
    // constructor's last parameter.
    return StationDTO.Split(bitField0, stationId, stationCode,
        stationName, null)
  }

  override fun serialize(encoder: Encoder, `value`: StationDTO.Split) {
    val descriptor: SerialDescriptor = descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // writeSelf gets the same descriptor that opened the structure, so its indices match the three
    // declared above.
    StationDTO.Split.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  //childSerializers
  override fun childSerializers(): Array<KSerializer<*>> {
    // The entry order Int, String, String matches element indices 0 to 2.
    return arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer,
        )
  }

  //typeParametersSerializers
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
