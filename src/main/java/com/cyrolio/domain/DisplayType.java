/*
 * Declares six fixed constants; their order here fixes each ordinal and the order of getEntries.
 */
package com.cyrolio.domain;

public enum DisplayType {
    EPISODE_HERO_CAROUSEL,
    EPISODE_LIST,
    EPISODE_CAROUSEL,
    STATION_CAROUSEL,
    GRID,
    BIG_CARD;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
