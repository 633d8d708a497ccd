/*
 * Converts MessageStatus.Failed to and from a structure named "failed" with two required fields, a
 * status type and a Failure. Both fields are decoded with serializers from the class's shared
 * childSerializers array, indexed by their descriptor position. Each field read sets one bit of a
 * mask, and the Failed constructor receives that mask together with the values. Serializing opens
 * the structure, has write$Self emit the fields and then closes it.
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

object FailedSerializer : GeneratedSerializer<MessageStatus.Failed> {
  override fun deserialize(decoder: Decoder): MessageStatus.Failed {
    var localImpulseStatusType: MessageStatus.StatusType? = null
    var localImpulseFailure: MessageStatus.Failure? = null
    // Bit mask of the elements that were read
    var discriminator = 0
    val compositeDecoder = decoder.beginStructure(this.descriptor)
    val serializers = MessageStatus.Failed.childSerializers

    // The loop reads elements in input order until -1 (CompositeDecoder.DECODE_DONE). Any index
    // beyond 1 raises UnknownFieldException, so extra keys fail unless the format skips them
    // before they get here.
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
          // The previous failure value is passed in, so a repeated "failure" key is decoded again
          // with the earlier result available. The bit is 2, so a complete input yields a mask of
          // 3.
          localImpulseFailure = compositeDecoder.decodeSerializableElement(
            descriptor = this.descriptor,
            index = 1,
            deserializer = serializers[1],
            previousValue = localImpulseFailure
          ) as MessageStatus.Failure?
          discriminator = discriminator or 2
        }
        else -> throw UnknownFieldException(decodeElementIndex)
      }
    }

    compositeDecoder.endStructure(this.descriptor)

    // If a field was missing, its local stays null and its bit stays clear. The constructor
    // receives both facts.
    return MessageStatus.Failed(
      discriminator,
      localImpulseStatusType,
      localImpulseFailure,
      null
    )
  }

  /**
   * Both elements are added as required. Their order must match indices 0 and 1 in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "failed",
    FailedSerializer,
    2
  ).apply {
    addElement("statusType", isOptional = false)
    addElement("failure", isOptional = false)
  }

  /**
   * Both entries come from the same shared array that deserialize uses, which keeps the reported
   * child serializers in step with decoding.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = MessageStatus.Failed.childSerializers
    return arrayOf(serializers[0], serializers[1])
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> =
    EMPTY_SERIALIZER_ARRAY

  override fun serialize(encoder: Encoder, value: MessageStatus.Failed) {
    val compositeEncoder = encoder.beginStructure(this.descriptor)
    MessageStatus.Failed.`write$Self`(value, compositeEncoder, this.descriptor)
    compositeEncoder.endStructure(this.descriptor)
  }
}
