/*
 * A CleanableState that wraps a CRDTCollection: getValue exposes it, withValue replaces it, map
 * transforms states through a function, collect folds the collection into a CRDTState, and
 * cleanKeyed keeps the keyed type.
 */
package com.welredor.queryengine.state;

import kotlin.jvm.functions.Function1;

public interface KeyedCRDTState extends CleanableState {
    @Override // com.welredor.queryengine.state.CleanableState
    CleanableState clean();

    CleanableState collect(Function1<? super CRDTCollection, ? extends CRDTState> function1);

    KeyedCRDTState cleanKeyed();

    CRDTCollection getValue();

    @Override // com.welredor.queryengine.state.CleanableState
    boolean isEmpty();

    KeyedCRDTState map(Function1<? super CRDTState, ? extends CRDTState> function1);

    KeyedCRDTState withValue(CRDTCollection cRDTCollection);
}
