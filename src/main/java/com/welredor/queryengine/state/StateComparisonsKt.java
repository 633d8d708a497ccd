/*
 * Comparison helpers: listComparator lifts an element comparator to lexicographic list order, and
 * getMax returns the larger of two values, treating null as smaller than anything.
 */
package com.welredor.queryengine.state;

import java.util.Comparator;
import java.util.List;

import app.sort.MinMaxKt;

public abstract class StateComparisonsKt {
    public static final <A> Comparator<List<A>> listComparator(Comparator<A> comparator) {
        return new ListComparator(comparator, 0);
    }

    public static final <K extends Comparable<? super K>> K getMax(K k, K k2) {
        return k == null ? k2 : k2 == null ? k : (K) MinMaxKt.maxComparable(k, k2);
    }
}
