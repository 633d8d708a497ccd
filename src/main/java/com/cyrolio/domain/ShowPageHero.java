package com.cyrolio.domain;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class ShowPageHero extends TrackedComponentName {
    public static final ShowPageHero INSTANCE = new ShowPageHero();
    /**
     * Initialised on first serializer() call. Concurrent first calls may each run the provider,
     * and the first published value wins.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorProvider(2));

    /**
     * Equality depends only on the type, not on identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowPageHero)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash matches the type-only equality.
     */
    @Override
    public final int hashCode() {
        return 1611510092;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "ShowPageHero";
    }
}
