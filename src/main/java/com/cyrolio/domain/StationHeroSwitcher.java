package com.cyrolio.domain;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Stateless singleton. Use INSTANCE.
 */
@bv.l_2
public final class StationHeroSwitcher extends TrackedComponentName {
    public static final StationHeroSwitcher INSTANCE = new StationHeroSwitcher();
    /**
     * Built on first use. Under PUBLICATION, racing threads may each run the provider, but all of
     * them see the first stored value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorProvider(4));

    /**
     * Type-based equality: any StationHeroSwitcher matches INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationHeroSwitcher)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash agrees with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -620388983;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "StationHeroSwitcher";
    }
}
