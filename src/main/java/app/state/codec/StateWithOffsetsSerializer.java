/*
 * Encodes and decodes StateWithOffsets as a two-element structure: s, decoded with e_2.INSTANCE,
 * and cm, decoded through a nullable string serializer. A static descriptor fixes the element
 * names, indices and optionality. Deserialize walks the indices the decoder reports, while
 * serialize delegates field writing to StateWithOffsets.write$Self between beginStructure and
 * endStructure.
 */
package app.state.codec;

import app.network.config.SerialDescriptor;

import app.serial.EmptySerializers;
import app.serial.GenericSerializer;
import app.serial.NullableSerializer;
import app.serial.PluginGeneratedSerialDescriptor;
import app.serial.StringSerializer;
import app.serial.builtins.BuiltinSerializers;
import app.serial.core.DescriptorSerializer;
import app.serial.encoding.CompositeDecoder;
import app.serial.encoding.CompositeEncoder;
import app.serial.encoding.Decoder;
import app.serial.encoding.Encoder;

import com.welredor.queryengine.state.CRDTState;
import com.welredor.queryengine.state.e_2;
import com.welredor.queryengine.state.jvm.StateWithOffsets;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class StateWithOffsetsSerializer implements GenericSerializer {
   /**
    * Declared before the static block, so it is already set when that block passes it to the
    * descriptor.
    */
   public static final StateWithOffsetsSerializer INSTANCE = new StateWithOffsetsSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final DescriptorSerializer[] childSerializers() {
      // The order must match the descriptor indices: 0 for s, 1 for cm.
      DescriptorSerializer nullable = BuiltinSerializers.getNullable(new NullableSerializer(StringSerializer.INSTANCE));
      return new DescriptorSerializer[]{e_2.INSTANCE, nullable};
   }

   @Override
   public final StateWithOffsets deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = StateWithOffsetsSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(desc);
      boolean decoding = true;
      Object s = null;
      Object cm = null;
      // Bit mask of the elements that were present
      int seen = 0;
      while (decoding) {
         // The decoder reports -1 once no elements remain; any index other than -1, 0 or 1 is
         // rejected with UnknownFieldException.
         int index = d.decodeElementIndex(desc);
         switch (index) {
            case -1:
               decoding = false;
               break;
            case 0:
               // The value decoded so far is passed back as the previous value for a repeated
               // element.
               s = d.decodeSerializableElement(desc, 0, e_2.INSTANCE, s);
               seen |= 1;
               break;
            case 1:
               cm = d.decodeNullableSerializableElement(desc, 1, new NullableSerializer(StringSerializer.INSTANCE), cm);
               seen |= 2;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }
      d.endStructure(desc);
      // seen records which elements arrived, for example 1 for s only and 3 for both; a missing
      // element is passed as null.
      return new StateWithOffsets(seen, (CRDTState) s, (List) cm, null);
   }

   public final void serialize(Encoder encoder, StateWithOffsets value) {
      PluginGeneratedSerialDescriptor desc = StateWithOffsetsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // Individual fields are written by write$Self against the same descriptor.
      StateWithOffsets.write$Self(value, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final DescriptorSerializer[] typeParametersSerializers() {
      // There are no type parameters, so the array is empty.
      return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public StateWithOffsetsSerializer() {
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Bridge for untyped callers; a value of another type fails the cast.
      this.serialize(encoder, (StateWithOffsets) value);
   }

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.state.jvm.StateWithOffsets", INSTANCE, 2);
      generatedDescriptor.addElement("s", false);
      // Only cm is flagged true, marking it optional; s is required.
      generatedDescriptor.addElement("cm", true);
      descriptor = generatedDescriptor;
   }
}
