/*
 * Read-only Set that is also an ImmutableCollection.
 */
package app.immutable;

import java.util.Set;
import markers.ReadOnlyMarker;

public interface ImmutableSet2 extends Set, ImmutableCollection, ReadOnlyMarker {
}
