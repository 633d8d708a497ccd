/*
 * Converts MessageStatus.Downloading to and from a two-field structure named "downloading": a
 * status type, decoded through the class's own child serializer, and a plain string id. Decoding
 * takes fields in whatever order the format yields them, records each in a bit mask and passes the
 * values and the mask to the Downloading constructor. Encoding hands the field writing to
 * write$Self between the start and end of the structure.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DownloadingSerializer : GeneratedSerializer<MessageStatus.Downloading> {
  override fun deserialize(decoder: Decoder): MessageStatus.Downloading {
    var localImpulseStatusType: MessageStatus.StatusType? = null
    var localImpulseId: String? = null
    // Bit mask of the elements that were read
    var discriminator = 0
    val compositeDecoder = decoder.beginStructure(this.descriptor)
    val serializers = MessageStatus.Downloading.childSerializers

    // Runs until the decoder returns -1 (CompositeDecoder.DECODE_DONE). A field that appears twice
    // is decoded again and replaces the earlier value, and its bit is set again.
    loop@ while (true) {
      when (val decodeElementIndex =
        compositeDecoder.decodeElementIndex(this.descriptor)) {
        -1 -> {
          break@loop
        }

        0 -> {
          localImpulseStatusType = compositeDecoder.decodeSerializableElement(
            descriptor = this.descriptor,
            index = 0,
            deserializer = serializers[0],
            previousValue = localImpulseStatusType
          ) as MessageStatus.StatusType?
          discriminator = discriminator or 1
        }
        1 -> {
          // The id is read as a raw string. With both fields present the mask ends as 1 or 2 = 3;
          // with only statusType it stays 1.
          localImpulseId = compositeDecoder.decodeStringElement(
            descriptor = this.descriptor,
            index = 1
          )
          discriminator = discriminator or 2
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }
    }

    // The structure is closed only after the loop, so the decoder finishes with it before the
    // object is built.
    compositeDecoder.endStructure(this.descriptor)

    // Which fields were read reaches the constructor only through the mask in the first argument.
    return MessageStatus.Downloading(
      discriminator,
      localImpulseStatusType,
      localImpulseId,
      null
    )
  }

  /**
   * The order of elements here fixes indices 0 and 1 for deserialize and write$Self. The "id"
   * element may be absent from input; "statusType" may not.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "downloading",
    DownloadingSerializer,
    2
  ).apply {
    addElement("statusType", isOptional = false)
    addElement("id", isOptional = true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(MessageStatus.Downloading.childSerializers[0], StringSerializer)

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
    EMPTY_SERIALIZER_ARRAY

  /**
   * beginStructure and endStructure must bracket write$Self, which writes each field against this
   * descriptor.
   */
  override fun serialize(encoder: Encoder, value: MessageStatus.Downloading) {
    val compositeEncoder = encoder.beginStructure(this.descriptor)
    MessageStatus.Downloading.`write$Self`(value, compositeEncoder, this.descriptor)
    compositeEncoder.endStructure(this.descriptor)
  }
}
