package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class GoogleAssistant extends TrackedComponentName {
    public static final GoogleAssistant INSTANCE = new GoogleAssistant();
    /**
     * Built lazily on the first serializer() call. Racing threads may each run the provider under
     * PUBLICATION, but all of them see one published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(23));

    /**
     * Any GoogleAssistant equals INSTANCE, whatever its identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAssistant)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, so the hash matches the type-based equals.
     */
    @Override
    public final int hashCode() {
        return 83551967;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "GoogleAssistant";
    }
}
