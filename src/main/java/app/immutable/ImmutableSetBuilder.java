/*
 * Mutable Set builder with build() and buildSet(); the latter is typed as ImmutableSetMutators.
 */
package app.immutable;

import java.util.Set;
import markers.MutableSetMarker;

public interface ImmutableSetBuilder extends Set, CollectionBuilder, MutableSetMarker {
    @Override
    ImmutableCollectionMutators build();

    ImmutableSetMutators buildSet();
}
