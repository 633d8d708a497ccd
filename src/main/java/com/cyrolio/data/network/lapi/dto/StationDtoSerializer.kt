/*
 * Decodes and encodes the top-level StationDTO, a thirteen-element structure that nests the
 * NowPlaying, OnAir, Stream and Split serializers. deserialize takes indices from the decoder and
 * decodes each element with the matching primitive or nested serializer. It ORs one bit per
 * element into bitField0 and then calls the StationDTO constructor with the values and the mask.
 * The list elements 8 and 9 use serializers taken from StationDTO.childSerializers, and
 * childSerializers here reads the same array, so decoding and the descriptor agree on them.
 * serialize only opens and closes the structure around StationDTO.writeSelf.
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
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StationDtoSerializer : GeneratedSerializer<StationDTO> {
  /**
   * The thirteen names give indices 0 to 12, and the when branches, the bit values and the
   * childSerializers array all depend on this order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.data.network.lapi.dto.StationDTO", StationDtoSerializer, 13).apply {
    addElement("stationId", isOptional = false)
    addElement("stationBrandCode", isOptional = false)
    addElement("stationCode", isOptional = false)
    addElement("stationName", isOptional = false)
    addElement("stationStrapline", isOptional = false)
    addElement("stationListenBarLogo", isOptional = false)
    addElement("stationNowPlaying", isOptional = false)
    addElement("stationOnAir", isOptional = false)
    addElement("stationStreams", isOptional = false)
    addElement("stationSplits", isOptional = false)
    addElement("premiumEnabled", isOptional = false)
    addElement("premiumOnlyStation", isOptional = false)
    addElement("hlsStreamEnabled", isOptional = false)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): StationDTO {
    val descriptor: SerialDescriptor = descriptor
    // Element i sets bit 1 shl i, so index 12 sets 0x1000 and a fully populated station yields
    // 0x1FFF.
    var bitField0: Int = 0
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // This array is read once before the loop, and only its positions 8 and 9 are used, for the
    // two list elements.
    val serializers: Array<KSerializer<*>> = StationDTO.childSerializers
    var stationId: Int = 0
    var stationBrandCode: String? = null
    var stationCode: String? = null
    var stationName: String? = null
    var stationStrapline: String? = null
    var stationListenBarLogo: String? = null
    // The nested objects and lists start as null and are replaced once their element is decoded.
    var stationNowPlaying: StationDTO.NowPlaying? = null
    var stationOnAir: StationDTO.OnAir? = null
    var stationStreams: List<StationDTO.Stream>? = null
    var stationSplits: List<StationDTO.Split>? = null
    // The three flags are plain Ints that default to 0, and their bits in the mask tell an absent
    // flag from one that is zero.
    var premiumEnabled: Int = 0
    var premiumOnlyStation: Int = 0
    var hlsStreamEnabled: Int = 0
    var index: Int? = null
    var decode: Boolean = true
    while (decode) {
      index = input.decodeElementIndex(descriptor)
      // DECODE_DONE ends the loop, and any index outside 0 to 12 throws UnknownFieldException.
      when (index) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          stationId = input.decodeIntElement(descriptor, 0)
          bitField0 = bitField0 or 0x00000001
        }
        1 -> {
          stationBrandCode = input.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 0x00000002
        }
        2 -> {
          stationCode = input.decodeStringElement(descriptor, 2)
          bitField0 = bitField0 or 0x00000004
        }
        3 -> {
          stationName = input.decodeStringElement(descriptor, 3)
          bitField0 = bitField0 or 0x00000008
        }
        4 -> {
          // stationStrapline is the only nullable element in this structure, so an explicit null
          // from the format is accepted and stored.
          stationStrapline = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, stationStrapline)
          bitField0 = bitField0 or 0x00000010
        }
        5 -> {
          stationListenBarLogo = input.decodeStringElement(descriptor, 5)
          bitField0 = bitField0 or 0x00000020
        }
        6 -> {
          // NowPlayingSerializer decodes the nested object, and the current value is passed as
          // previousValue; it is still null unless this element appeared earlier.
          stationNowPlaying = input.decodeSerializableElement(descriptor, 6, NowPlayingSerializer, stationNowPlaying)
          bitField0 = bitField0 or 0x00000040
        }
        7 -> {
          stationOnAir = input.decodeSerializableElement(descriptor, 7, OnAirSerializer, stationOnAir)
          bitField0 = bitField0 or 0x00000080
        }
        8 -> {
          // This relies on StationDTO.childSerializers holding a serializer for a List of Stream
          // at position 8. The cast is unchecked, which is why deserialize carries the
          // suppression.
          stationStreams = input.decodeSerializableElement(descriptor, 8, serializers[8] as KSerializer<List<StationDTO.Stream>>, stationStreams)
          bitField0 = bitField0 or 0x00000100
        }
        9 -> {
          // This follows the same pattern as index 8, with position 9 expected to decode a List of
          // Split.
          stationSplits = input.decodeSerializableElement(descriptor, 9, serializers[9] as KSerializer<List<StationDTO.Split>>, stationSplits)
          bitField0 = bitField0 or 0x00000200
        }
        10 -> {
          premiumEnabled = input.decodeIntElement(descriptor, 10)
          bitField0 = bitField0 or 0x00000400
        }
        11 -> {
          premiumOnlyStation = input.decodeIntElement(descriptor, 11)
          bitField0 = bitField0 or 0x00000800
        }
        12 -> {
          hlsStreamEnabled = input.decodeIntElement(descriptor, 12)
          bitField0 = bitField0 or 0x00001000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The mask comes first, the values follow in descriptor order, and the trailing null fills the
    // constructor's last parameter.
    return StationDTO(bitField0, stationId, stationBrandCode, stationCode, stationName, stationStrapline, stationListenBarLogo, stationNowPlaying, stationOnAir, stationStreams, stationSplits,
        premiumEnabled, premiumOnlyStation, hlsStreamEnabled, null)
  }

  override fun serialize(encoder: Encoder, `value`: StationDTO) {
    val descriptor: SerialDescriptor = descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // writeSelf runs inside the structure opened with this descriptor, so element indices line up
    // with those declared above.
    StationDTO.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  //childSerializers
  override fun childSerializers(): Array<KSerializer<*>> {
    // Positions 8 and 9 come from the same StationDTO.childSerializers array that deserialize
    // casts, which keeps the descriptor and decoding in step. Index 4 uses
    // StringSerializer.nullable to match the nullable strapline.
    val serializers: Array<KSerializer<*>> = StationDTO.childSerializers
    return arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer,
        NowPlayingSerializer,
        OnAirSerializer,
        serializers[8],
        serializers[9],
        IntSerializer,
        IntSerializer,
        IntSerializer,
        )
  }

  //typeParametersSerializers
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
