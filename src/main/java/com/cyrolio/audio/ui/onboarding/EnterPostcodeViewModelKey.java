/*
 * Holds the fully qualified EnterPostcodeViewModel class name as a static string key.
 */
package com.cyrolio.audio.ui.onboarding;

public final class EnterPostcodeViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.EnterPostcodeViewModel";
}
