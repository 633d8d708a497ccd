/*
 * Declares 47 screen constants with no extra state, each told apart only by name and by an ordinal
 * that follows declaration order.
 */
package com.cyrolio.domain;

public enum TrackedScreen {
    FOR_YOU_PAGE,
    ON_DEMAND_PAGE,
    ON_AIR_PAGE,
    MAXI_PLAYER_PAGE,
    EPISODE_PAGE,
    COLLECTION_PAGE,
    PRIVACY_PAGE,
    ACCOUNT_PAGE,
    MY_LIBRARY_PAGE,
    MY_LIBRARY_PODCASTS_PAGE,
    MY_LIBRARY_SHOWS_PAGE,
    PODCASTS_LIST_PAGE,
    SETTINGS_PAGE,
    EMAIL_PAGE,
    PASSWORD_PAGE,
    PODCAST_SHOW_PAGE,
    PODCAST_EPISODE_PAGE,
    SHOW_PAGE,
    REGISTER_PASSWORD_PAGE,
    REGISTER_GENDER_PAGE,
    REGISTER_BIRTH_PAGE,
    REGISTER_NAME_PAGE,
    HOLDING_PAGE,
    ONBOARDING_STATION_PAGE,
    ONBOARDING_GENRE_PAGE,
    ONBOARDING_MARKETING_PAGE,
    ONBOARDING_POSTCODE_PAGE,
    ONBOARDING_POSTCODE_INPUT_PAGE,
    ONBOARDING_FAILURE_CRITICAL_INFO_PAGE,
    ONBOARDING_FAILURE_CONTENT_PAGE,
    ONBOARDING_FAILURE_SUBMIT_PREFERENCES_PAGE,
    EDIT_PASSWORD_PAGE,
    EDIT_GENDER_PAGE,
    EDIT_BIRTH_PAGE,
    EDIT_NAME_PAGE,
    EDIT_POSTCODE_PAGE,
    SETTINGS_USER_STATIONS_PAGE,
    SETTINGS_USER_GENRES_PAGE,
    SETTINGS_USER_GENRES_AND_STATIONS_PAGE,
    SETTINGS_MARKETING_PREFERENCES_PAGE,
    FORGOT_PASSWORD_PAGE,
    CHECK_EMAIL_PAGE,
    RELATED_APPS_PAGE,
    SEARCH_PAGE,
    OUTAGE_PAGE,
    ANDROID_RESET_PAGE,
    /**
     * Declared last, so its ordinal is 46; inserting a constant above it shifts this ordinal and
     * every ordinal after the insertion point.
     */
    UNTRACKED;

    /**
     * Cached once from values(); getEntries hands out this same list on each call, so callers
     * never pay for the array copy values() makes.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
