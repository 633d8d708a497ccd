package com.cyrolio.domain;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Refer to it through INSTANCE.
 */
@bv.l_2
public final class PodcastDiscs extends TrackedComponentName {
    public static final PodcastDiscs INSTANCE = new PodcastDiscs();
    /**
     * PUBLICATION mode may run the provider more than once under contention, but every caller then
     * reads the first published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorProvider(0));

    /**
     * Equality is by type, so any PodcastDiscs equals INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PodcastDiscs)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with the type-based equals.
     */
    @Override
    public final int hashCode() {
        return -112562976;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "PodcastDiscs";
    }
}
