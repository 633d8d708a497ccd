/*
 * Holds the fully qualified OnboardingStationsViewModel class name as a static string key.
 */
package com.cyrolio.audio.ui.onboarding;

public final class OnboardingStationsViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModel";
}
