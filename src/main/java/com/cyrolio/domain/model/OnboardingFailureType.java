package com.cyrolio.domain.model;

import kotlin.enums.a_2;

public enum OnboardingFailureType {
    NONE,
    LOADING_GENRES,
    LOADING_STATIONS,
    SUBMIT_PREFERENCES,
    NO_INTERNET;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final mt.a_2 $ENTRIES = a_2.enumEntries(values());

    public static mt.a_2 getEntries() {
        return $ENTRIES;
    }

    OnboardingFailureType() {}
}
