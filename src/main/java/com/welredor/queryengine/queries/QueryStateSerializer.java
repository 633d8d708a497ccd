/*
 * Reads and writes a QueryState as four elements: a checksum string, a CRDT state, a QueryResult
 * and an activations map. Decoding loops over element indices until the decoder signals the end,
 * and decodes each element with its own serializer. It sets one bit per element seen, then builds
 * the object from the values and that bit mask. Encoding leaves the field writes to
 * QueryState.write$Self, between opening and closing the structure. The shared instance and the
 * descriptor are built once, at class load, with only state declared optional.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.state.CRDTState;
import com.welredor.queryengine.state.CRDTStateSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class QueryStateSerializer implements GeneratedSerializer {
   public static final QueryStateSerializer INSTANCE;
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public QueryState deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;

      // Bits 1, 2, 4 and 8 mark checksum, state, result and activations; e.g. a payload without
      // state leaves 13.
      int seen1 = 0;
      // Fields absent from the input stay null here.
      String checksum = null;
      CRDTState state = null;
      QueryResult result = null;
      Object activations = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            checksum = input.decodeStringElement(descriptor, 0);
            seen1 |= 1;
            break;
         case 1:
            // The earlier value is passed back in, so a repeated state element is decoded with the
            // one before it available.
            state = (CRDTState)input.decodeSerializableElement(descriptor, 1, CRDTStateSerializer.INSTANCE, state);
            seen1 |= 2;
            break;
         case 2:
            // Nested results go through the shared QueryResultSerializer instance.
            result = (QueryResult)input.decodeSerializableElement(descriptor, 2, QueryResultSerializer.INSTANCE, result);
            seen1 |= 4;
            break;
         case 3:
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Activations decode as a map from string to a set of strings. The linked map keeps
            // the encoded key order.
            activations = input.decodeSerializableElement(descriptor, 3, new LinkedHashMapSerializer(stringSerializer, new LinkedHashSetSerializer(stringSerializer)), activations);
            seen1 |= 8;
            break;
         default:
            // Any index past 3 makes decoding fail instead of being ignored.
            throw new UnknownFieldException(index);
         }
      }

      // Closes the structure opened by beginStructure, and must come after the loop.
      input.endStructure(descriptor);
      return new QueryState(seen1, checksum, state, result, (Map)activations, null);
   }

   public void serialize(Encoder encoder, QueryState obj) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      QueryState.write$Self(obj, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (QueryState)obj);
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // One serializer per element, in the same order as the indices 0 to 3.
      KSerializer[] serializers = new KSerializer[]{stringSerializer, CRDTStateSerializer.INSTANCE, QueryResultSerializer.INSTANCE, new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer))};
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
      QueryStateSerializer serializer = new QueryStateSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.QueryState", serializer, 4);
      serialDescriptor.addElement("checksum", false);
      // true makes state the only optional element; the other three are declared required.
      serialDescriptor.addElement("state", true);
      serialDescriptor.addElement("result", false);
      serialDescriptor.addElement("activations", false);
      descriptor = serialDescriptor;
   }
}
