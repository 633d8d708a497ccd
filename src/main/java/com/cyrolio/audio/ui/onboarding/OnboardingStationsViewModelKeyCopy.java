/*
 * Holds the same OnboardingStationsViewModel class name text as OnboardingStationsViewModelKey, as
 * a static string.
 */
package com.cyrolio.audio.ui.onboarding;

public final class OnboardingStationsViewModelKeyCopy {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModel";
}
