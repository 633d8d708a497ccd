/*
 * Names five onboarding outcomes, NONE first followed by four failure causes, and getEntries
 * returns them in declaration order.
 */
package com.cyrolio.domain.model;

import kotlin.enums.EnumEntriesKt;

public enum OnboardingFailureType {
    NONE,
    LOADING_GENRES,
    LOADING_STATIONS,
    SUBMIT_PREFERENCES,
    NO_INTERNET;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    OnboardingFailureType() {}
}
