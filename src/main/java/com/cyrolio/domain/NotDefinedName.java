package com.cyrolio.domain;

import com.cyrolio.design.component.TrackedComponentNameLazy;

import kotlin.LazyThreadSafetyMode;

/**
 * Any NotDefinedName counts as equal to INSTANCE, so a second instance, such as one made by
 * deserialization, still matches.
 */
@bv.l_2
public final class NotDefinedName extends TrackedComponentName {
    public static final NotDefinedName INSTANCE = new NotDefinedName();
    // Serializer for this singleton, created on first use.
    public static final Object cachedSerializer = kotlin.b.a(LazyThreadSafetyMode.PUBLICATION, new TrackedComponentNameLazy(28));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotDefinedName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with equals across all instances.
        return 536758588;
    }

    public final bv.d_2 serializer() {
        return (bv.d_2) ((ft.h_2) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "NotDefined";
    }
}
