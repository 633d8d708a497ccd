/*
 * Enumerates two progress kinds, on-demand and podcast episodes, exposed through an entries list
 * built once at class initialisation.
 */
package com.cyrolio.domain.model;

import kotlin.enums.EnumEntriesKt;

public enum ListeningProgressType {
    ONDEMAND_EPISODE,
    PODCAST_EPISODE;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    ListeningProgressType() {}
}
