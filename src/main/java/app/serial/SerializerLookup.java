/*
 * Function0 that looks up a serializer for a fixed class. It calls the source's lookup function
 * with kClass, casts the result to DescriptorSerializer and wraps it in a SerializerHolder, so
 * even a null result yields a non-null holder.
 */
package app.serial;

import reflection.KClassRef;
import serializers.DescriptorSerializer;
import kotlin.jvm.functions.Function0;

public final class SerializerLookup implements Function0 {
    public final ClassSerializerSource factory;
    public final KClassRef kClass;

    public SerializerLookup(ClassSerializerSource serializerSource, KClassRef kClassRef) {
        this.factory = serializerSource;
        this.kClass = kClassRef;
    }

    @Override
    public final Object invoke() {
        return new SerializerHolder((DescriptorSerializer) this.factory.lookup.invoke(this.kClass));
    }
}
