/*
 * Names the marquee's three layers (main text, secondary text and edge gradient) and caches them
 * in an EnumEntries list.
 */
package com.cyrolio.design.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Layers for the marquee. */
enum MarqueeLayers {
    MainText,
    SecondaryText,
    EdgesGradient;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
