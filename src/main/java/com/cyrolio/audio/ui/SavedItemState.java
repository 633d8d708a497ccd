/*
 * Three save states for an item, with a cached EnumEntries list in declaration order returned by
 * getEntries.
 */
package com.cyrolio.audio.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SavedItemState {
    None,
    Saved,
    Unsaved;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
