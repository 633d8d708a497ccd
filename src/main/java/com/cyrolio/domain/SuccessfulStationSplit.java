package com.cyrolio.domain;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class SuccessfulStationSplit extends TrackedComponentName {
    public static final SuccessfulStationSplit INSTANCE = new SuccessfulStationSplit();
    /**
     * Created on the first serializer() call. PUBLICATION may run the provider more than once, and
     * every caller gets the first published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorProvider(5));

    /**
     * Equality ignores identity, so any instance of this class is equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessfulStationSplit)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash, consistent with that equality.
     */
    @Override
    public final int hashCode() {
        return 1959385734;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SuccessfulStationSplit";
    }
}
