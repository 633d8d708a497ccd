package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class AndroidAuto extends TrackedComponentName {
    public static final AndroidAuto INSTANCE = new AndroidAuto();
    /**
     * Lazily created on first use. PUBLICATION may run the provider several times under
     * contention, and all callers get the first published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(16));

    /**
     * Any AndroidAuto equals INSTANCE, whatever its identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidAuto)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash matches the type-based equals.
     */
    @Override
    public final int hashCode() {
        return -673863688;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "AndroidAuto";
    }
}
