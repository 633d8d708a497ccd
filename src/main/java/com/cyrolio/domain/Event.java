/*
 * Declares a closed set of event constants, each told apart only by name and ordinal.
 */
package com.cyrolio.domain;

public enum Event {
    TAP_COMPONENT,
    NEW_PLAYBACK_SESSION_REQUESTED,
    PLAY_AUDIO,
    RESUME_AUDIO,
    STOP_AUDIO,
    PAUSE_AUDIO,
    SKIP_AUDIO,
    SCROLL,
    SELECTED_FILTER_TAG,
    SKIPPED_ONBOARDING_QUESTION,
    RETRY_LOADING_ONBOARDING_SELECTION,
    TIME_TO_FIRST_LISTEN,
    SEEKBAR_SCRUB,
    PUSH_ALLOWED,
    PUSH_DENIED,
    PERMISSIONS,
    EMAIL_PERMISSION,
    PREFERENCES,
    EMAIL_MARKETING_PREFERENCES,
    LOGIN,
    SIGNUP,
    SEARCH,
    SEARCH_SEE_ALL,
    SEARCH_INTERACTION,
    RECENT_SEARCH_INTERACTION,
    VIEW_LIBRARY,
    SAVE_CONTENT,
    UNSAVE_CONTENT,
    FOLLOW_CONTENT,
    UNFOLLOW_CONTENT,
    STATION_FAVOURITE,
    STATION_UNFAVOURITE,
    VIEW_CONTENT,
    REPORT_CONTENT,
    SEE_MORE;

    /**
     * Built once from values(), so it lists the constants in declaration order; adding or
     * reordering a constant changes every later ordinal.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * Returns the same cached list on every call, not a fresh array as values() does.
     */
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
