/*
 * Maps each OnboardingFailureType ordinal to a small case number for switch statements:
 * LOADING_GENRES to 1, LOADING_STATIONS to 2, SUBMIT_PREFERENCES to 3 and NO_INTERNET to 4.
 */
package com.cyrolio.audio.ui.onboarding;

import com.cyrolio.domain.model.OnboardingFailureType;

public abstract class OnboardingFailureTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constant count; slots for constants not listed here stay 0.
        int[] mapping = new int[OnboardingFailureType.values().length];
        try {
            mapping[OnboardingFailureType.LOADING_GENRES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingFailureType.LOADING_STATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingFailureType.SUBMIT_PREFERENCES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OnboardingFailureType.NO_INTERNET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
