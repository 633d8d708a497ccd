/*
 * Mutable Collection that turns its contents into an ImmutableCollectionMutators through build().
 */
package app.immutable;

import java.util.Collection;
import markers.MutableMarker;

public interface CollectionBuilder extends Collection, MutableMarker {
    ImmutableCollectionMutators build();
}
