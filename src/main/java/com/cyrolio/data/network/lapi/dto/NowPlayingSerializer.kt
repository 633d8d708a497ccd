/*
 * Converts StationDTO.NowPlaying to and from any kotlinx.serialization format as a structure of
 * seven named elements. The descriptor fixes the element names and their indices 0 to 6. Decoding,
 * childSerializers and encoding all rely on that same order. Decoding reads elements in whatever
 * order the format reports them, records each one seen in a bit mask, and passes the values and
 * the mask to the StationDTO.NowPlaying constructor. Encoding opens a structure and leaves the
 * element writes to StationDTO.NowPlaying.writeSelf.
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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object NowPlayingSerializer : GeneratedSerializer<StationDTO.NowPlaying> {
  /**
   * Element order here defines the indices used everywhere else, so inserting or reordering a name
   * shifts every case in deserialize and every entry in childSerializers. None of the seven
   * elements is marked optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.cyrolio.data.network.lapi.dto.StationDTO.NowPlaying",
          NowPlayingSerializer, 7).apply {
        addElement("nowPlayingTrackId", isOptional = false)
        addElement("nowPlayingTrack", isOptional = false)
        addElement("nowPlayingArtist", isOptional = false)
        addElement("nowPlayingImage", isOptional = false)
        addElement("nowPlayingSmallImage", isOptional = false)
        addElement("nowPlayingTime", isOptional = false)
        addElement("nowPlayingDuration", isOptional = false)
      }

  override fun deserialize(decoder: Decoder): StationDTO.NowPlaying {
    val descriptor: SerialDescriptor = descriptor
    // Bit i is set when element i is decoded, so index 5 ORs in 0x20, and a payload carrying all
    // seven elements ends with 0x7F.
    var bitField0: Int = 0
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // The Int and Long locals start at zero and the strings at null, and these defaults reach the
    // constructor only for absent elements, whose bits stay unset in the mask.
    var nowPlayingTrackId: Int = 0
    var nowPlayingTrack: String? = null
    var nowPlayingArtist: String? = null
    var nowPlayingImage: String? = null
    var nowPlayingSmallImage: String? = null
    var nowPlayingTime: String? = null
    var nowPlayingDuration: Long = 0L
    var index: Int? = null
    var decode: Boolean = true
    while (decode) {
      // The format returns indices in input order, not descriptor order, and a repeated element
      // just overwrites the earlier value while its bit stays set.
      index = input.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> decode = false
        0 -> {
          nowPlayingTrackId = input.decodeIntElement(descriptor, 0)
          bitField0 = bitField0 or 0x00000001
        }
        1 -> {
          nowPlayingTrack = input.decodeStringElement(descriptor, 1)
          bitField0 = bitField0 or 0x00000002
        }
        2 -> {
          nowPlayingArtist = input.decodeStringElement(descriptor, 2)
          bitField0 = bitField0 or 0x00000004
        }
        3 -> {
          nowPlayingImage = input.decodeStringElement(descriptor, 3)
          bitField0 = bitField0 or 0x00000008
        }
        4 -> {
          nowPlayingSmallImage = input.decodeStringElement(descriptor, 4)
          bitField0 = bitField0 or 0x00000010
        }
        5 -> {
          nowPlayingTime = input.decodeStringElement(descriptor, 5)
          bitField0 = bitField0 or 0x00000020
        }
        6 -> {
          nowPlayingDuration = input.decodeLongElement(descriptor, 6)
          bitField0 = bitField0 or 0x00000040
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closing the structure only after DECODE_DONE keeps beginStructure and endStructure paired
    // before the result is built.
    input.endStructure(descriptor)
    // The mask is passed first, the values follow in descriptor order, and the trailing null fills
    // the constructor's last parameter.
    return StationDTO.NowPlaying(bitField0, nowPlayingTrackId, nowPlayingTrack,
        nowPlayingArtist, nowPlayingImage,
        nowPlayingSmallImage, nowPlayingTime,
        nowPlayingDuration, null)
  }

  override fun serialize(encoder: Encoder, `value`: StationDTO.NowPlaying) {
    val descriptor: SerialDescriptor = descriptor
    // writeSelf runs between beginStructure and endStructure with this same descriptor, so its
    // element indices match those declared above.
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    StationDTO.NowPlaying.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  //childSerializers
  override fun childSerializers(): Array<KSerializer<*>> {
    // The descriptor built with this object takes its element descriptors from this array, so
    // entry i must be the serializer for element i: index 0 is Int, 1 to 5 are String, and 6 is
    // Long.
    return arrayOf(
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        LongSerializer,
        )
  }

  //typeParametersSerializers
  override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
