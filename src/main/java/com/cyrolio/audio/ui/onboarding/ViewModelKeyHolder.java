/*
 * Holds the fully qualified FailureViewModel class name as a static string key.
 */
package com.cyrolio.audio.ui.onboarding;

public final class ViewModelKeyHolder {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.FailureViewModel";
}
