/*
 * Declares nine entity-type constants; UNKNOWN is declared last, so it has the highest ordinal, 8.
 */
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

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
