/*
 * Declares a fixed set of location constants with no fields or behaviour beyond name and ordinal.
 */
package com.cyrolio.domain;

public enum OriginLocation {
    PROMPT,
    EPISODE_PAGE_RIBBON,
    MAXIPLAYER_SAVE,
    MAXIPLAYER_ABOUT_SHOW,
    MAXIPLAYER_ABOUT_EPISODE,
    ONBOARDING,
    SHOW_PAGE_RIBBON,
    EPISODE_PAGE_TOAST,
    MAXIPLAYER_TOAST,
    SHOW_PAGE_TOAST,
    FORYOU_MYLIBRARY_BUTTON,
    FORYOU_SHOW_MORE,
    PODCASTS_FEATURED,
    PODCASTS_ALL,
    PODCAST_EPISODE_PAGE_RIBBON,
    PODCAST_EPISODE_PAGE_TOAST,
    PODCAST_SHOW_PAGE_RIBBON,
    PODCAST_SHOW_PAGE_TOAST,
    PODCAST_FOOTER,
    MAXIPLAYER_REPORT,
    SEE_MORE,
    ALL_EPISODES;

    /**
     * Wraps values() once at class load; the list keeps declaration order, so SEE_MORE and
     * ALL_EPISODES come last.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
