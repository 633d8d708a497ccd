/*
 * Converts Playable.Station to and from a kotlinx.serialization format as a structure of twelve
 * elements. One of them, metadata, is itself a structure handled by StationMetadataSerializer.
 * deserialize gathers the elements into locals and a bit mask of decoded indices before calling
 * the class constructor. serialize hands the element writes to write$Self inside one structure.
 * Its index order differs from OnDemand: isPremium is index 5 and duration is index 6, so
 * branches, bits and childSerializers cannot be copied across.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyrolio.domain.player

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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object StationSerializer : GeneratedSerializer<Playable.Station> {
  /**
   * The count 12 must match the addElement calls, and the element types come from childSerializers
   * by index.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.domain.player.Playable.Station", StationSerializer, 12).apply {
    addElement("id", false)
    addElement("title", false)
    addElement("subtitle", false)
    addElement("url", false)
    addElement("image", false)
    addElement("isPremium", false)
    // Only duration, metadata and sectionId are optional. The nine other indices give seen = 0x3BF
    // when all are present.
    addElement("duration", true)
    addElement("brandCode", false)
    addElement("stationCode", false)
    addElement("isHlsStream", false)
    addElement("metadata", true)
    addElement("sectionId", true)
  }

  public override fun deserialize(decoder: Decoder): Playable.Station {
    // Bit mask of the decoded element indices, checked by the serialization constructor
    var seen: Int = 0
    // Primitive locals begin at 0, 0L and false and are passed as they are when absent. For
    // example, input without duration passes 0L with bit 0x40 clear.
    var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
    var url: String? = null
    var image: String? = null
    var isPremium: Boolean = false
    var duration: Long = 0L
    var brandCode: String? = null
    var stationCode: String? = null
    var isHlsStream: Boolean = false
    var metadata: Playable.Station.Metadata? = null
    var sectionId: String? = null
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      // -1 ends the loop, and any other index outside 0 to 11 throws UnknownFieldException. Index
      // i sets bit 1 shl i.
      when (val index = input.decodeElementIndex(descriptor)) {
        -1-> break
        0-> {
          id = input.decodeIntElement(descriptor, index)
          seen = (seen or 0x1)
        }
        1-> {
          title = input.decodeStringElement(descriptor, index)
          seen = (seen or 0x2)
        }
        2-> {
          subtitle = input.decodeStringElement(descriptor, index)
          seen = (seen or 0x4)
        }
        3-> {
          url = input.decodeStringElement(descriptor, index)
          seen = (seen or 0x8)
        }
        4-> {
          image = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, image)
          seen = (seen or 0x10)
        }
        5-> {
          isPremium = input.decodeBooleanElement(descriptor, index)
          seen = (seen or 0x20)
        }
        6-> {
          duration = input.decodeLongElement(descriptor, index)
          seen = (seen or 0x40)
        }
        7-> {
          // brandCode and stationCode are not optional yet nullable, so they are read with the
          // nullable call, and a null still sets their bit.
          brandCode = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, brandCode)
          seen = (seen or 0x80)
        }
        8-> {
          stationCode = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, stationCode)
          seen = (seen or 0x100)
        }
        9-> {
          isHlsStream = input.decodeBooleanElement(descriptor, index)
          seen = (seen or 0x200)
        }
        10-> {
          // Decoding metadata runs StationMetadataSerializer.deserialize as a nested structure. An
          // explicit null skips that and stores null.
          metadata = input.decodeNullableSerializableElement(descriptor, index, StationMetadataSerializer, metadata)
          seen = (seen or 0x400)
        }
        11-> {
          sectionId = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, sectionId)
          seen = (seen or 0x800)
        }
        else-> throw UnknownFieldException(index)
      }
    }
    // The structure is closed only after the loop, including any nested metadata read.
    input.endStructure(descriptor)
    // Arguments follow descriptor order, so isPremium comes before duration here.
    return Playable.Station(seen, id, title, subtitle, url, image, isPremium, duration, brandCode, stationCode, isHlsStream, metadata, sectionId, null)
  }

  /**
   * The same descriptor opens and closes the structure that write$Self writes into.
   */
  public override fun serialize(encoder: Encoder, `value`: Playable.Station): Unit {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    Playable.Station.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * The entries must line up with the descriptor: Boolean at 5, Long at 6, Boolean at 9 and the
   * nullable metadata serializer at 10.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer.nullable,
      BooleanSerializer,
      LongSerializer,
      StringSerializer.nullable,
      StringSerializer.nullable,
      BooleanSerializer,
      StationMetadataSerializer.nullable,
      StringSerializer.nullable,
  )

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
