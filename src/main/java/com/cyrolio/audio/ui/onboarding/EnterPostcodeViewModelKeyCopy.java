/*
 * Holds the same EnterPostcodeViewModel class name text as EnterPostcodeViewModelKey, as a static
 * string.
 */
package com.cyrolio.audio.ui.onboarding;

public final class EnterPostcodeViewModelKeyCopy {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.EnterPostcodeViewModel";
}
