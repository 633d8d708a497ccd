/*
 * Function0 that computes one of three values for a PluginGeneratedSerialDescriptor, chosen by
 * kind. A kind of 0 yields child serializers, 1 yields type parameter descriptors, and any other
 * value yields a hash code.
 */
package app.serial;

import java.util.ArrayList;
import serializers.DescriptorSerializer;
import kotlin.jvm.functions.Function0;

public final class SerializerDescriptorSupplier implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerializerDescriptorSupplier(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        ArrayList descriptorList;
        // Kind 0 never returns null: a missing generic serializer and a null result both become
        // the shared empty array.
        switch (this.kind) {
            case 0:
                GenericSerializer genericSerializer = this.descriptor.genericSerializer;
                if (genericSerializer != null) {
                    DescriptorSerializer[] childSerializers = genericSerializer.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
            case 1:
                GenericSerializer genericSerializer2 = this.descriptor.genericSerializer;
                // Kind 1 maps each type parameter serializer to its descriptor in order, so two
                // serializers give a two-element list. With no generic serializer the list is
                // null, while the default empty array gives an empty list.
                // SerialArrays.compactArray turns either into the returned value.
                DescriptorSerializer[] typeParameterSerializers = genericSerializer2 != null ? genericSerializer2.typeParametersSerializers() : null;
                if (typeParameterSerializers != null) {
                    ArrayList arrayList = new ArrayList(typeParameterSerializers.length);
                    for (DescriptorSerializer descriptorSerializer : typeParameterSerializers) {
                        arrayList.add(descriptorSerializer.getDescriptor());
                    }
                    descriptorList = arrayList;
                } else {
                    descriptorList = null;
                }
                return SerialArrays.compactArray(descriptorList);
            // Any other kind hashes the descriptor together with its type parameter descriptors
            // and boxes the result as an Integer.
            default:
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
                return Integer.valueOf(SerializerHashing.hashCodeImpl(pluginGeneratedSerialDescriptor, pluginGeneratedSerialDescriptor.getTypeParameterDescriptors$kotlinx_serialization_core()));
        }
    }
}
