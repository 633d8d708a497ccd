/*
 * Holds the fully qualified StationSplitsViewModel class name as a static string key.
 */
package com.cyrolio.audio.ui.onboarding;

public final class StationSplitsViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.StationSplitsViewModel";
}
