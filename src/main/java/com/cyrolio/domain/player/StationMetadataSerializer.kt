/*
 * Converts Playable.Station.Metadata to and from a kotlinx.serialization format as a structure of
 * eleven elements, all nullable and none marked optional. StationSerializer reads and writes it as
 * a station's nested metadata element, so this deserialize runs inside that structure's element
 * loop. Every element goes through the nullable decode call, and the decoded indices are collected
 * as bits in a mask. The mask plus the locals then build the object. serialize delegates the
 * element writes to write$Self between the start and end of its own structure.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyrolio.domain.player

import com.cyrolio.domain.InstantSerializer
import java.time.Instant
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

public object StationMetadataSerializer : GeneratedSerializer<Playable.Station.Metadata> {
  /**
   * Indices 0 to 10 fix the branch, bit and constructor argument order below. The count 11 must
   * equal the addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.domain.player.Playable.Station.Metadata", StationMetadataSerializer, 11).apply {
    // Every flag is false, so no element is optional even though every value may be null. With all
    // eleven present, seen ends as 0x7FF.
    addElement("showId", false)
    addElement("showTitle", false)
    addElement("showSubtitle", false)
    addElement("trackId", false)
    addElement("trackTitle", false)
    addElement("trackSubtitle", false)
    addElement("showImage", false)
    addElement("trackImage", false)
    addElement("showEpisodeId", false)
    addElement("start", false)
    addElement("end", false)
  }

  public override fun deserialize(decoder: Decoder): Playable.Station.Metadata {
    // Bit mask of the decoded element indices, checked by the serialization constructor
    var seen: Int = 0
    // All locals are nullable and start at null, so an absent element and an explicit null give
    // the same local value; only the mask separates the two cases.
    var showId: Int? = null
    var showTitle: String? = null
    var showSubtitle: String? = null
    var trackId: Int? = null
    var trackTitle: String? = null
    var trackSubtitle: String? = null
    var showImage: String? = null
    var trackImage: String? = null
    var showEpisodeId: Int? = null
    var start: Instant? = null
    var end: Instant? = null
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      // -1 ends the loop, and any other index outside 0 to 10 throws UnknownFieldException.
      // Example: input with only showId and end yields seen = 0x1 or 0x400 = 0x401.
      when (val index = input.decodeElementIndex(descriptor)) {
        -1-> break
        0-> {
          // Each call passes the current local as the previous value. A repeated index overwrites
          // it and sets the same bit again.
          showId = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, showId)
          seen = (seen or 0x1)
        }
        1-> {
          showTitle = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, showTitle)
          seen = (seen or 0x2)
        }
        2-> {
          showSubtitle = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, showSubtitle)
          seen = (seen or 0x4)
        }
        3-> {
          trackId = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, trackId)
          seen = (seen or 0x8)
        }
        4-> {
          trackTitle = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, trackTitle)
          seen = (seen or 0x10)
        }
        5-> {
          trackSubtitle = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, trackSubtitle)
          seen = (seen or 0x20)
        }
        6-> {
          showImage = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, showImage)
          seen = (seen or 0x40)
        }
        7-> {
          trackImage = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, trackImage)
          seen = (seen or 0x80)
        }
        8-> {
          showEpisodeId = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, showEpisodeId)
          seen = (seen or 0x100)
        }
        9-> {
          // start and end both use the project's InstantSerializer wrapped for null.
          start = input.decodeNullableSerializableElement(descriptor, index, InstantSerializer, start)
          seen = (seen or 0x200)
        }
        10-> {
          end = input.decodeNullableSerializableElement(descriptor, index, InstantSerializer, end)
          seen = (seen or 0x400)
        }
        else-> throw UnknownFieldException(index)
      }
    }
    // Closing here returns control to the enclosing decoder when this object is read as a
    // station's metadata.
    input.endStructure(descriptor)
    return Playable.Station.Metadata(seen, showId, showTitle, showSubtitle, trackId, trackTitle, trackSubtitle, showImage, trackImage, showEpisodeId, start, end, null)
  }

  public override fun serialize(encoder: Encoder, `value`: Playable.Station.Metadata): Unit {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    Playable.Station.Metadata.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * Every entry is nullable, mirroring the nullable decode calls. StationSerializer uses this
   * object for its element 10, so changes here change the station's nested shape.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      IntSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      StringSerializer.nullable,
      IntSerializer.nullable,
      InstantSerializer.nullable,
      InstantSerializer.nullable,
  )

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
