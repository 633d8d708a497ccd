/*
 * Names the two layers of the top app bar layout, TopAppBar and Content, and caches them in an
 * EnumEntries list at class load.
 */
package com.cyrolio.design.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Layers for the ContentWithTopAppBar Layout.
 */
enum ContentWithTopAppBarLayers {
    TopAppBar,
    Content;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
