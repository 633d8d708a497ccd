/*
 * Encodes and decodes UserStateWithOffsets as two elements: s, a string-keyed map of string-keyed
 * maps whose values use e_2.INSTANCE, and cm, through a nullable string serializer. The static
 * descriptor fixes the names, indices 0 and 1, and optionality. Deserialize loops over the indices
 * the decoder reports and builds the result with a presence mask, and serialize wraps write$Self
 * in beginStructure and endStructure.
 */
package app.state.codec;

import app.network.config.SerialDescriptor;

import app.serial.EmptySerializers;
import app.serial.GenericSerializer;
import app.serial.MapSerializer;
import app.serial.NullableSerializer;
import app.serial.PluginGeneratedSerialDescriptor;
import app.serial.StringSerializer;
import app.serial.builtins.BuiltinSerializers;
import app.serial.core.DescriptorSerializer;
import app.serial.encoding.CompositeDecoder;
import app.serial.encoding.CompositeEncoder;
import app.serial.encoding.Decoder;
import app.serial.encoding.Encoder;

import com.welredor.queryengine.state.e_2;
import com.welredor.queryengine.state.jvm.UserStateWithOffsets;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

public final class UserStateWithOffsetsSerializer implements GenericSerializer {
   /**
    * Must precede the static block, which hands INSTANCE to the descriptor while the class
    * initialises.
    */
   public static final UserStateWithOffsetsSerializer INSTANCE = new UserStateWithOffsetsSerializer();
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public final DescriptorSerializer[] childSerializers() {
      StringSerializer strings = StringSerializer.INSTANCE;
      // Entries follow descriptor order: index 0 is s, index 1 is cm.
      return new DescriptorSerializer[]{new MapSerializer(strings, new MapSerializer(strings, e_2.INSTANCE)),
              BuiltinSerializers.getNullable(new NullableSerializer(strings))};
   }

   @Override
   public final UserStateWithOffsets deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor desc = UserStateWithOffsetsSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(desc);
      boolean decoding = true;
      Object s = null;
      Object cm = null;
      // Bit mask of the elements that were present
      int seen = 0;
      while (decoding) {
         // The loop ends at -1; indices beyond 0 and 1 throw UnknownFieldException.
         int index = d.decodeElementIndex(desc);
         switch (index) {
            case -1:
               decoding = false;
               break;
            case 0:
               StringSerializer strings = StringSerializer.INSTANCE;
               // A fresh nested map serializer is built on each occurrence of s; the earlier value
               // is passed back as the previous value.
               s = d.decodeSerializableElement(desc, 0, new MapSerializer(strings, new MapSerializer(strings, e_2.INSTANCE)), s);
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
      // seen is 1 when only s arrived, 2 for only cm, and 3 for both; an absent element stays
      // null.
      return new UserStateWithOffsets(seen, (Map) s, (List) cm, null);
   }

   public final void serialize(Encoder encoder, UserStateWithOffsets value) {
      PluginGeneratedSerialDescriptor desc = UserStateWithOffsetsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // write$Self writes each field against this descriptor.
      UserStateWithOffsets.write$Self(value, output, desc);
      output.endStructure(desc);
   }

   @Override
   public final DescriptorSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public UserStateWithOffsetsSerializer() {
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Lets untyped callers use the typed serialize; other types fail the cast.
      this.serialize(encoder, (UserStateWithOffsets) value);
   }

   static {
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.state.jvm.UserStateWithOffsets", INSTANCE, 2);
      // s is required (false) while cm is optional (true).
      generatedDescriptor.addElement("s", false);
      generatedDescriptor.addElement("cm", true);
      descriptor = generatedDescriptor;
   }
}
