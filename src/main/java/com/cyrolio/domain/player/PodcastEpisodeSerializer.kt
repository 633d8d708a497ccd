/*
 * Converts Playable.PodcastEpisode to and from a kotlinx.serialization format as a structure of
 * ten indexed elements. deserialize collects the elements into locals plus a bit mask for the
 * class constructor. serialize hands the element writes to write$Self. Unlike OnDemand, index 7
 * holds a published Instant that is read through the non-nullable call and is not marked optional.
 * Only showId and showName are optional.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object PodcastEpisodeSerializer : GeneratedSerializer<Playable.PodcastEpisode> {
  /**
   * The indices here fix the when branches, the mask bits, the constructor argument order and
   * childSerializers. The count 10 must match the addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.domain.player.Playable.PodcastEpisode", PodcastEpisodeSerializer, 10).apply {
    addElement("id", false)
    addElement("title", false)
    addElement("subtitle", false)
    addElement("url", false)
    addElement("image", false)
    addElement("duration", false)
    addElement("isPremium", false)
    addElement("published", false)
    // Only indices 8 and 9 are optional, so a full set of the other elements gives seen = 0xFF.
    addElement("showId", true)
    addElement("showName", true)
  }

  public override fun deserialize(decoder: Decoder): Playable.PodcastEpisode {
    // Bit mask of the decoded element indices, checked by the serialization constructor
    var seen: Int = 0
    // Primitive locals begin at 0, 0L and false and are passed unchanged when their element never
    // appears; the mask records which ones were actually read.
    var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
    var url: String? = null
    var image: String? = null
    var duration: Long = 0L
    var isPremium: Boolean = false
    var published: Instant? = null
    var showId: Int? = null
    var showName: String? = null
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      // -1 ends the loop, and any other index outside 0 to 9 throws UnknownFieldException. Index i
      // sets bit 1 shl i, so showName at 9 sets 0x200.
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
          duration = input.decodeLongElement(descriptor, index)
          seen = (seen or 0x20)
        }
        6-> {
          isPremium = input.decodeBooleanElement(descriptor, index)
          seen = (seen or 0x40)
        }
        7-> {
          // published goes through the non-nullable call with InstantSerializer, matching its
          // plain InstantSerializer entry in childSerializers; OnDemand's nullable start differs
          // on this.
          published = input.decodeSerializableElement(descriptor, index, InstantSerializer, published)
          seen = (seen or 0x80)
        }
        8-> {
          showId = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, showId)
          seen = (seen or 0x100)
        }
        9-> {
          showName = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, showName)
          seen = (seen or 0x200)
        }
        else-> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // The constructor arguments follow descriptor order after the mask. published is still null
    // here if its element was absent, and the mask records that case.
    return Playable.PodcastEpisode(seen, id, title, subtitle, url, image, duration, isPremium, published, showId, showName, null)
  }

  /**
   * All element writes happen inside one structure opened and closed with this descriptor.
   */
  public override fun serialize(encoder: Encoder, `value`: Playable.PodcastEpisode): Unit {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    Playable.PodcastEpisode.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * Index 7 is plain InstantSerializer and index 4 is a nullable String. The order must match the
   * descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer.nullable,
      LongSerializer,
      BooleanSerializer,
      InstantSerializer,
      IntSerializer.nullable,
      StringSerializer.nullable,
  )

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
