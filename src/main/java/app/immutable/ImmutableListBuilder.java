/*
 * Mutable List builder with build() and buildImmutable(); the latter is typed as
 * ImmutableListMutators.
 */
package app.immutable;

import java.util.List;
import markers.MutableListMarker;

public interface ImmutableListBuilder extends List, CollectionBuilder, MutableListMarker {
    @Override
    ImmutableCollectionMutators build();

    ImmutableListMutators buildImmutable();
}
