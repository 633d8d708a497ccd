package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyThreadSafetyMode;

/**
 * Any MaxiPlayerName counts as equal to INSTANCE, so a second instance, such as one made by
 * deserialization, still matches.
 */
@bv.l_2
public final class MaxiPlayerName extends TrackedComponentName {
    public static final MaxiPlayerName INSTANCE = new MaxiPlayerName();
    // Serializer for this singleton, created on first use.
    public static final Object cachedSerializer = kotlin.b.a(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(25));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaxiPlayerName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals across all instances.
        return 826103884;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "MaxiPlayer";
    }
}
