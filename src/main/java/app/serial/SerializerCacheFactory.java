/*
 * Function0 that builds a new, empty SerializerCache each time invoke is called.
 */
package app.serial;

import kotlin.jvm.functions.Function0;

public final class SerializerCacheFactory implements Function0 {
    public SerializerCacheFactory() {}

    @Override
    public final Object invoke() {
        return new SerializerCache();
    }

    public SerializerCacheFactory(int i) {}
}
