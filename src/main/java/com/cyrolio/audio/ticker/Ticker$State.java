package com.cyrolio.audio.ticker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Ticker$State {
    INITIALIZED,
    STOPPED,
    STARTED,
    RUNNING;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
