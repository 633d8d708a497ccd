/*
 * Reads and writes a QueryResult as a structure with one required boolean element, named "result".
 * Decoding loops over element indices until the end signal, records in a bitmask whether the
 * element was seen, and builds the object from the flag and the mask. Encoding delegates the field
 * writes to QueryResult.write$Self. The single instance and its descriptor are set up once, at
 * class load.
 */
package com.welredor.queryengine.queries;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class QueryResultSerializer implements GeneratedSerializer {
   public static final QueryResultSerializer INSTANCE;
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public QueryResult deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;

      byte seen1 = 0;
      // Stays false when the element is absent, and the mask then stays 0.
      boolean result = false;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            result = input.decodeBooleanElement(descriptor, 0);
            seen1 |= 1;
            break;
         default:
            // Any index other than 0 makes decoding fail.
            throw new UnknownFieldException(index);
         }
      }

      // Must run after the loop, to close the structure opened by beginStructure.
      input.endStructure(descriptor);
      return new QueryResult(seen1, result, null);
   }

   public void serialize(Encoder encoder, QueryResult obj) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      QueryResult.write$Self(obj, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (QueryResult)obj);
   }

   @Override
   public KSerializer[] childSerializers() {
      // Lists one serializer per element, in index order.
      KSerializer[] serializers = new KSerializer[]{BooleanSerializer.INSTANCE};
      return serializers;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      QueryResultSerializer serializer = new QueryResultSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.QueryResult", serializer, 1);
      // false marks the element as required rather than optional.
      serialDescriptor.addElement("result", false);
      descriptor = serialDescriptor;
   }
}
