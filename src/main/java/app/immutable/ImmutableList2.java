/*
 * Read-only List whose subList also returns an ImmutableList2.
 */
package app.immutable;

import java.util.List;
import markers.ReadOnlyMarker;

public interface ImmutableList2 extends List, ImmutableCollection, ReadOnlyMarker {
    ImmutableList2 subList(int fromIndex, int toExclusive);
}
