package com.cyrolio.domain;

public enum TrackedEntityType {
    CATCHUP_EPISODE,
    PODCAST_EPISODE,
    PODCAST_SHOW,
    STATION,
    SHOW,
    EPISODE,
    TAG,
    COLLECTION,
    UNKNOWN;

    /**
     * Built once at class initialisation and returned unchanged by getEntries.
     */
    private static final mt.a_2 ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static mt.a_2 getEntries() {
        return ENTRIES;
    }
}
