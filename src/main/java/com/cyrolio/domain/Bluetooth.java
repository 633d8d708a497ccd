package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class Bluetooth extends TrackedComponentName {
    public static final Bluetooth INSTANCE = new Bluetooth();
    /**
     * Created lazily. PUBLICATION lets racing threads each run the provider, but all of them then
     * see the single published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(19));

    /**
     * Equality depends only on the type, so any Bluetooth matches INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bluetooth)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, consistent with the type-based equals.
     */
    @Override
    public final int hashCode() {
        return -933349272;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Bluetooth";
    }
}
