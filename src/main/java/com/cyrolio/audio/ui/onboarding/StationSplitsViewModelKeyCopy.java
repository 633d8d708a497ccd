/*
 * Holds the same StationSplitsViewModel class name text as StationSplitsViewModelKey, as a static
 * string.
 */
package com.cyrolio.audio.ui.onboarding;

public final class StationSplitsViewModelKeyCopy {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.StationSplitsViewModel";
}
