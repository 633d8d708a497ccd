package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class EpisodePageHero extends TrackedComponentName {
    public static final EpisodePageHero INSTANCE = new EpisodePageHero();
    /**
     * Created on first use. PUBLICATION may run the provider more than once when threads race, and
     * the first published value is returned to all.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(22));

    /**
     * Equality ignores identity: every EpisodePageHero is equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodePageHero)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return -1406435202;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "EpisodePageHero";
    }
}
