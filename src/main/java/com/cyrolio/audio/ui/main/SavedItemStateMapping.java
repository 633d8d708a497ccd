/*
 * Maps SavedItemState ordinals to switch indexes: Saved gets 1 and every other constant 0. If
 * Saved is missing at run time, the error is caught and the whole array stays 0.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.audio.ui.SavedItemState;

public abstract class SavedItemStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SavedItemState.values().length];
        try {
            mapping[SavedItemState.Saved.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
