package com.cyrolio.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListeningProgressType {
    ONDEMAND_EPISODE,
    PODCAST_EPISODE;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries<ListeningProgressType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ListeningProgressType> getEntries() {
        return $ENTRIES;
    }

    ListeningProgressType() {}
}
