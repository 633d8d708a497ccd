/*
 * Enumerates the modal sheet states, hidden plus three content kinds, and caches them in an
 * EnumEntries list at class load.
 */
package com.cyrolio.design.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ModalSheetState {
    HIDDEN,
    MAXI_PLAYER,
    BATTERY_SETTINGS,
    EMAIL_MARKETING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
