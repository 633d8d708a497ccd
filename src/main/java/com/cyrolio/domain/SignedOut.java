package com.cyrolio.domain;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class SignedOut extends TrackedComponentName {
    public static final SignedOut INSTANCE = new SignedOut();
    /**
     * Lazily built on the first serializer() call. PUBLICATION allows repeated initialisation
     * under contention, and one value is kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorProvider(3));

    /**
     * Every SignedOut instance equals every other.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignedOut)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, to stay consistent with equals.
     */
    @Override
    public final int hashCode() {
        return -1825466292;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SignedOut";
    }
}
