/*
 * Reads and writes StationDTO.OnAir as a seven-element structure whose element names and indices
 * are fixed by the descriptor. deserialize loops over the element indices that the decoder
 * reports. It stores each value in a local and ORs one bit per element into bitField0, then builds
 * StationDTO.OnAir from the values and the mask. serialize only wraps StationDTO.OnAir.writeSelf
 * in beginStructure and endStructure. childSerializers supplies the per-element serializers in the
 * same index order.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OnAirSerializer : GeneratedSerializer<StationDTO.OnAir> {
  /**
   * The seven names take indices 0 to 6 in this order, and the decode branches, the bit values and
   * childSerializers all follow it.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.lapi.dto.StationDTO.OnAir",
          OnAirSerializer, 7).apply {
        addElement("showId", isOptional = false)
        addElement("episodeTitle", isOptional = false)
        addElement("episodeDescription", isOptional = false)
        addElement("episodeStart", isOptional = false)
        addElement("episodeDuration", isOptional = false)
        addElement("episodeImageUrl", isOptional = false)
        addElement("episodeIsSkippable", isOptional = false)
      }

  override fun deserialize(decoder: Decoder): StationDTO.OnAir {
    val descriptor: SerialDescriptor = descriptor
    // Each decoded element i sets bit 1 shl i, so seeing only showId and episodeStart leaves 0x09.
    var bitField0: Int = 0
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // showId is the only nullable element here, so it starts as null rather than zero and can stay
    // null even after its bit is set.
    var showId: Int? = null
    var episodeTitle: String? = null
    var episodeDescription: String? = null
    var episodeStart: String? = null
    // episodeDuration and episodeIsSkippable default to 0 and false, so only the mask shows
    // whether they were present.
    var episodeDuration: Long = 0L
    var episodeImageUrl: String? = null
    var episodeIsSkippable: Boolean = false
    var index: Int? = null
    var decode: Boolean = true
    while (decode) {
      // DECODE_DONE ends the loop, and an index outside 0 to 6 falls to the else branch and aborts
      // decoding with UnknownFieldException.
      index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          // The nullable path accepts an explicit null from the format, and the current showId is
          // passed as the previous value.
          showId = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, showId)
          bitField0 = bitField0 or 0x00000001
        }
        1 -> {
          episodeTitle = input.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 0x00000002
        }
        2 -> {
          episodeDescription = input.decodeStringElement(descriptor, 2)
          bitField0 = bitField0 or 0x00000004
        }
        3 -> {
          episodeStart = input.decodeStringElement(descriptor, 3)
          bitField0 = bitField0 or 0x00000008
        }
        4 -> {
          episodeDuration = input.decodeLongElement(descriptor, 4)
          bitField0 = bitField0 or 0x00000010
        }
        5 -> {
          episodeImageUrl = input.decodeStringElement(descriptor, 5)
          bitField0 = bitField0 or 0x00000020
        }
        6 -> {
          episodeIsSkippable = input.decodeBooleanElement(descriptor, 6)
          bitField0 = bitField0 or 0x00000040
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // bitField0 goes first, then the values in descriptor order, and the trailing null fills the
    // constructor's last parameter.
    return StationDTO.OnAir(bitField0, showId, episodeTitle,
        episodeDescription, episodeStart, episodeDuration,
        episodeImageUrl, episodeIsSkippable, null)
  }

  override fun serialize(encoder: Encoder, `value`: StationDTO.OnAir) {
    val descriptor: SerialDescriptor = descriptor
    // The structure is opened with this descriptor so that writeSelf and the format agree on
    // element names and indices.
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    StationDTO.OnAir.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  //childSerializers
  override fun childSerializers(): Array<KSerializer<*>> {
    // Entry 0 is IntSerializer.nullable to match the nullable decode of showId, and the remaining
    // entries follow element order 1 to 6.
    return arrayOf(
        IntSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        LongSerializer,
        StringSerializer,
        BooleanSerializer,
        )
  }

  //typeParametersSerializers
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
