package com.cyrolio.design.component.episode;

import kotlin.enums.EnumEntriesKt;

public enum PlayState {
    PLAY_PAUSE,
    PLAY_STOP;

    /**
     * Built once, so getEntries returns the same object every time instead of a copy like
     * values().
     */
    private static final mt.a_2 ENTRIES = EnumEntriesKt.enumEntries(values());

    public static mt.a_2 getEntries() {
        return ENTRIES;
    }
}
