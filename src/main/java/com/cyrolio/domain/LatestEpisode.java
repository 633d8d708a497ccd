package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class LatestEpisode extends TrackedComponentName {
    public static final LatestEpisode INSTANCE = new LatestEpisode();
    /**
     * Initialised on the first serializer() call. PUBLICATION allows the provider to run several
     * times under contention, and callers share the first result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(24));

    /**
     * Equality is by type only, so separate instances compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LatestEpisode)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash stays consistent with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -1432381138;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "LatestEpisode";
    }
}
