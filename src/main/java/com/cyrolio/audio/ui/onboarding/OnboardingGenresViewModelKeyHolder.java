package com.cyrolio.audio.ui.onboarding;

// Holds the view model's class name as a lookup key.
public final class OnboardingGenresViewModelKeyHolder {
    /**
     * Must equal the view model's fully qualified class name.
     */
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModel";
}
