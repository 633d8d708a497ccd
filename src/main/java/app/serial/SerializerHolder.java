/*
 * Wraps one DescriptorSerializer in a final field, so it can be passed or stored as a single
 * object.
 */
package app.serial;

import serializers.DescriptorSerializer;

public final class SerializerHolder {

    public final DescriptorSerializer serializer;

    public SerializerHolder(DescriptorSerializer serializer) {
        this.serializer = serializer;
    }
}
