/*
 * Enumerates six text field input modes, including a visible-password variant, and caches them in
 * an EnumEntries list at class load.
 */
package com.cyrolio.design.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextFieldOptions {
    NORMAL,
    PASSWORD,
    PASSWORD_VISIBLE,
    NUMBERS,
    EMAIL,
    POSTCODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
