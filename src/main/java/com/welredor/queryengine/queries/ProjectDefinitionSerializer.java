/*
 * Reads and writes a ProjectDefinition as a structure of two elements: "queries", handled by
 * QueryDefinitionsSerializer, and "queries_metadata", a string-to-string linked map. Decoding
 * loops over element indices until the decoder reports the end, notes in a bitmask which elements
 * arrived, and then builds the object from the values and that mask. Encoding leaves the field
 * writes to ProjectDefinition.write$Self, between opening and closing the structure. One shared
 * instance and one descriptor are created once, at class load.
 */
package com.welredor.queryengine.queries;

import com.welredor.queryengine.interpreter.QueryDefinitions;
import com.welredor.queryengine.interpreter.QueryDefinitionsSerializer;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ProjectDefinitionSerializer implements GeneratedSerializer {
   public static final ProjectDefinitionSerializer INSTANCE;
   private static final PluginGeneratedSerialDescriptor descriptor;

   @Override
   public ProjectDefinition deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;

      // Bit 1 marks queries as read and bit 2 marks queries_metadata; e.g. a payload with only
      // queries leaves the mask at 1.
      byte seen1 = 0;
      QueryDefinitions queries = null;
      Object queriesMetadata = null;

      while(reading) {
         int index = input.decodeElementIndex(descriptor);
         switch(index) {
         // -1 is the decoder's end-of-structure signal, and it stops the loop.
         case -1:
            reading = false;
            break;
         case 0:
            // The previous value is passed in, so a repeated element is decoded with the earlier
            // one available.
            queries = (QueryDefinitions)input.decodeSerializableElement(descriptor, 0, QueryDefinitionsSerializer.INSTANCE, queries);
            seen1 |= 1;
            break;
         case 1:
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            queriesMetadata = input.decodeSerializableElement(descriptor, 1, new LinkedHashMapSerializer(stringSerializer, stringSerializer), queriesMetadata);
            seen1 |= 2;
            break;
         default:
            // Any index beyond the two declared elements is rejected rather than skipped.
            throw new UnknownFieldException(index);
         }
      }

      // Must follow the loop, to close the structure opened by beginStructure.
      input.endStructure(descriptor);
      return new ProjectDefinition(seen1, queries, (Map)queriesMetadata, null);
   }

   public void serialize(Encoder encoder, ProjectDefinition obj) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ProjectDefinition.write$Self(obj, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public void serialize(Encoder encoder, Object obj) {
      serialize(encoder, (ProjectDefinition)obj);
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order matches the element indices, with queries first and metadata second.
      KSerializer[] serializers = new KSerializer[]{QueryDefinitionsSerializer.INSTANCE, new LinkedHashMapSerializer(stringSerializer, stringSerializer)};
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
      ProjectDefinitionSerializer serializer = new ProjectDefinitionSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.ProjectDefinition", serializer, 2);
      // The false flag declares the element as not optional.
      serialDescriptor.addElement("queries", false);
      serialDescriptor.addElement("queries_metadata", false);
      descriptor = serialDescriptor;
   }
}
