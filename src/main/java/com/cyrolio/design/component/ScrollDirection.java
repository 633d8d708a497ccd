/*
 * Gives the two scroll directions and turns a base scale into a signed value, negative for Left
 * and positive for Right.
 */
package com.cyrolio.design.component;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ScrollDirection {
    Left,
    Right;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /** Scales the given value by this direction's signed factor. */
    public final float times (float baseScale) {
        // Multiplies by 3 with the direction's sign, so baseScale 2 yields -6 for Left and 6 for
        // Right.
        switch (this) {
            case Left: return -3f * baseScale;
            case Right: return 3f * baseScale;
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
