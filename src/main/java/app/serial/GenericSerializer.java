/*
 * Serializer that also reports the serializers of its children and type parameters.
 * typeParametersSerializers defaults to the shared empty array, so implementations without type
 * parameters need not override it.
 */
package app.serial;

import serializers.DescriptorSerializer;
import app.network.config.SerialDescriptor;
import encoding.Decoder;
import encoding.Encoder;

public interface GenericSerializer extends DescriptorSerializer {
    DescriptorSerializer[] childSerializers();

    default DescriptorSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    Object deserialize(Decoder decoder);

    @Override
    SerialDescriptor getDescriptor();

    @Override
    void serialize(Encoder encoder, Object obj);
}
