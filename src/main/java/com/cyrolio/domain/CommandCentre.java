package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class CommandCentre extends TrackedComponentName {
    public static final CommandCentre INSTANCE = new CommandCentre();
    /**
     * Built on the first serializer() call. Under contention PUBLICATION may run the provider
     * several times, but callers share the first published result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(20));

    /**
     * Any CommandCentre equals INSTANCE, regardless of identity.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommandCentre)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash agrees with the type-only equality.
     */
    @Override
    public final int hashCode() {
        return -2104771136;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "CommandCentre";
    }
}
