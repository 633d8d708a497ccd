/*
 * Read-only Collection type that the immutable list, set and mutator types here extend.
 */
package app.immutable;

import java.util.Collection;
import markers.ReadOnlyMarker;

public interface ImmutableCollection extends Collection, ReadOnlyMarker {
}
