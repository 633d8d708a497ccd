/*
 * Mutable Map whose build() yields an ImmutableMapMutators.
 */
package app.immutable;

import java.util.Map;
import markers.MutableMapMarker;

public interface ImmutableMapBuilder extends Map, MutableMapMarker {
    ImmutableMapMutators build();
}
