package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class Aux extends TrackedComponentName {
    public static final Aux INSTANCE = new Aux();
    /**
     * Initialised on first use. Under PUBLICATION the provider may run more than once, and every
     * caller reads the first published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(18));

    /**
     * Any Aux equals any other Aux.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Aux)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps this consistent with equals.
     */
    @Override
    public final int hashCode() {
        return -514440194;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "Aux";
    }
}
