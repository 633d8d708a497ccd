package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class EpisodeListItem extends TrackedComponentName {
    public static final EpisodeListItem INSTANCE = new EpisodeListItem();
    /**
     * Lazily initialised. With PUBLICATION, concurrent first reads may each run the provider, but
     * every reader ends up with the first published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(21));

    /**
     * Type-based equality, so any EpisodeListItem equals any other.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeListItem)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps equal instances hashing alike.
     */
    @Override
    public final int hashCode() {
        return -920200666;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "EpisodeListItem";
    }
}
