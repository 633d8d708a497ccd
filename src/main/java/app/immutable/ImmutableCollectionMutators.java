/*
 * Collection whose change operations each return an ImmutableCollectionMutators as their result,
 * so calls can be chained. builder() gives a mutable CollectionBuilder whose build() leads back to
 * this type.
 */
package app.immutable;

import java.util.Collection;
import kotlin.jvm.functions.Function1;

public interface ImmutableCollectionMutators extends ImmutableCollection {
    ImmutableCollectionMutators addItem(Object obj);
    ImmutableCollectionMutators addAllItems(Collection<Object> collection);
    CollectionBuilder builder();
    ImmutableCollectionMutators clearItems();
    ImmutableCollectionMutators removeItem(Object obj);
    ImmutableCollectionMutators removeAllItems(Collection<Object> collection);
    ImmutableCollectionMutators removeAll(Function1 function1);
    ImmutableCollectionMutators retainAllItems(Collection<Object> collection);
}
