/*
 * Exposes one shared, stateless Marker instance through INSTANCE.
 */
package util;

import markers.Marker;

public final class SingletonHolder implements Marker {
   public static final SingletonHolder INSTANCE = new SingletonHolder();
}
