/*
 * Read-only Map that exposes its keys and entries as ImmutableSet2 and its values as
 * ImmutableCollection.
 */
package app.immutable;

import java.util.Map;
import markers.ReadOnlyMarker;

public interface ImmutableMap2 extends Map, ReadOnlyMarker {
    ImmutableCollection getValues();
    ImmutableSet2 getKeys();
    ImmutableSet2 getEntries();
}
