package com.cyrolio.domain;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class SearchResult extends TrackedComponentName {
    public static final SearchResult INSTANCE = new SearchResult();
    /**
     * Under PUBLICATION the provider can run more than once under contention, but all readers see
     * one published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorProvider(1));

    /**
     * Any SearchResult equals any other, including instances other than INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResult)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value keeps the hash consistent with equals.
     */
    @Override
    public final int hashCode() {
        return 1682256875;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SearchResult";
    }
}
