/*
 * Holds one ConcurrentHashMap, created with the holder, for caching that is safe across threads.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
