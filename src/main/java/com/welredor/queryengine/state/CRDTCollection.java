/*
 * Contract for a collection of CRDTState values that can be cleaned, trimmed, mapped and tested
 * for emptiness; collect either rebuilds the collection or folds it into a caller-supplied map of
 * states, and trimMap works on maps with comparable keys.
 */
package com.welredor.queryengine.state;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface CRDTCollection {
    CRDTCollection clean();

    CRDTCollection collect(Function1<? super CRDTCollection, ? extends CRDTCollection> function1);

    Map<Object, CRDTState> collect(Map<Object, CRDTState> map, Function1<? super CRDTCollection, ? extends CRDTState> function1);

    boolean isEmpty();

    CRDTCollection map(Function1<? super Object, ? extends CRDTState> function1);

    CRDTCollection trim();

    <Key extends Comparable<? super Key>, V> Map<Key, V> trimMap(Key key, Map<Key, ? extends V> map);
}
