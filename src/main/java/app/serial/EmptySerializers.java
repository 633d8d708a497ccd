/*
 * One shared zero-length serializer array, returned where there are no serializers.
 */
package app.serial;

import serializers.DescriptorSerializer;

public abstract class EmptySerializers {
    public static final DescriptorSerializer[] EMPTY_SERIALIZER_ARRAY = new DescriptorSerializer[0];
}
