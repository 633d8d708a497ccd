/*
 * Converts Playable.OnDemand to and from any kotlinx.serialization format as one structure of
 * twelve indexed elements. deserialize reads elements in whatever order the decoder reports them.
 * It marks each decoded index as a bit in a mask and passes the locals plus the mask to the class
 * constructor. serialize leaves the element writes to the class's write$Self. The descriptor, the
 * when branches, the mask bits, the constructor arguments and childSerializers all share one index
 * order, so adding or moving an element means changing all of them together.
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

public object OnDemandSerializer : GeneratedSerializer<Playable.OnDemand> {
  /**
   * The count 12 must equal the number of addElement calls, and the descriptor takes its element
   * types from childSerializers by index.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyrolio.domain.player.Playable.OnDemand", OnDemandSerializer, 12).apply {
    addElement("id", false)
    addElement("title", false)
    addElement("subtitle", false)
    addElement("url", false)
    addElement("image", false)
    addElement("duration", false)
    addElement("isPremium", false)
    // The flag marks optional elements: indices 7 to 11 are optional, while image at index 4 is
    // nullable but not optional, so a null image is still a listed element.
    addElement("brandCode", true)
    addElement("stationCode", true)
    addElement("showId", true)
    addElement("showName", true)
    addElement("start", true)
  }

  /**
   * Example: input holding only elements 0 to 6 leaves seen = 0x7F, and brandCode through start
   * stay null. A repeated index overwrites its local and sets the same bit again.
   */
  public override fun deserialize(decoder: Decoder): Playable.OnDemand {
    // Bit mask of the decoded element indices, checked by the serialization constructor
    var seen: Int = 0
    // Primitive locals start at 0, 0L and false so they can always be passed to the constructor;
    // only the mask tells whether they were read. title, subtitle and url are nullable here only
    // until decoded, since decodeStringElement returns a non-null String.
    var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
    var url: String? = null
    var image: String? = null
    var duration: Long = 0L
    var isPremium: Boolean = false
    var brandCode: String? = null
    var stationCode: String? = null
    var showId: Int? = null
    var showName: String? = null
    var start: Instant? = null
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    while (true) {
      // -1 ends the loop, and any index other than -1 and 0 to 11 throws UnknownFieldException.
      // Each branch sets bit 1 shl index, so index 11 sets 0x800.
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
          // Nullable elements are read with the current local as the previous value, and an
          // explicit null still sets the element's bit.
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
          brandCode = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, brandCode)
          seen = (seen or 0x80)
        }
        8-> {
          stationCode = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, stationCode)
          seen = (seen or 0x100)
        }
        9-> {
          showId = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, showId)
          seen = (seen or 0x200)
        }
        10-> {
          showName = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, showName)
          seen = (seen or 0x400)
        }
        11-> {
          start = input.decodeNullableSerializableElement(descriptor, index, InstantSerializer, start)
          seen = (seen or 0x800)
        }
        else-> throw UnknownFieldException(index)
      }
    }
    // Closing the structure before building the object lets the decoder finish reading it.
    input.endStructure(descriptor)
    return Playable.OnDemand(seen, id, title, subtitle, url, image, duration, isPremium, brandCode, stationCode, showId, showName, start, null)
  }

  /**
   * write$Self must run between beginStructure and endStructure on the same descriptor, so the
   * elements land inside this structure.
   */
  public override fun serialize(encoder: Encoder, `value`: Playable.OnDemand): Unit {
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    Playable.OnDemand.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }

  /**
   * Nullable wrappers sit at indices 4 and 7 to 11, matching the nullable decode calls. Changing
   * one side without the other makes the descriptor disagree with the data.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      IntSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer,
      StringSerializer.nullable,
      LongSerializer,
      BooleanSerializer,
      StringSerializer.nullable,
      StringSerializer.nullable,
      IntSerializer.nullable,
      StringSerializer.nullable,
      InstantSerializer.nullable,
  )

  public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
