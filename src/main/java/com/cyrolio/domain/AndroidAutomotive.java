package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class AndroidAutomotive extends TrackedComponentName {
    public static final AndroidAutomotive INSTANCE = new AndroidAutomotive();
    /**
     * Built on the first serializer() call. With PUBLICATION, concurrent first calls can each run
     * the provider, but only the first result is kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(17));

    /**
     * Equality is by type, so separate instances compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidAutomotive)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, so equal instances always share a hash.
     */
    @Override
    public final int hashCode() {
        return 337153662;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "AndroidAutomotive";
    }
}
