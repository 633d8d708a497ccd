package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyThreadSafetyMode;

/**
 * Any MaxiPlayerTrackListIconName counts as equal to INSTANCE, so a second instance, such as one
 * made by deserialization, still matches.
 */
@bv.l_2
public final class MaxiPlayerTrackListIconName extends TrackedComponentName {
    public static final MaxiPlayerTrackListIconName INSTANCE = new MaxiPlayerTrackListIconName();
    // Serializer for this singleton, created on first use.
    public static final Object cachedSerializer = kotlin.b.a(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(26));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaxiPlayerTrackListIconName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals, whichever instance is asked.
        return -1529450570;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "MaxiPlayerTrackListIcon";
    }
}
