/*
 * Orders kotlin Pairs by their first component through ComparableOrder.compare, ignoring second
 * components; the int constructor argument is unused, so both constructors build the same
 * comparator.
 */
package com.welredor.queryengine.state;

import java.util.Comparator;

import kotlin.Pair;

import app.util.ComparableOrder;

public final class PairFirstComparator implements Comparator {
    public PairFirstComparator() {
    }

    public PairFirstComparator(int i) {
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparableOrder.compare((Comparable) ((Pair) obj).getFirst(), (Comparable) ((Pair) obj2).getFirst());
    }
}
