/*
 * Holds the same FailureViewModel class name text as ViewModelKeyHolder, as a static string.
 */
package com.cyrolio.audio.ui.onboarding;

public final class ViewModelKeyHolderCopy {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.FailureViewModel";
}
