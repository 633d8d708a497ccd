package com.cyrolio.audio.ui.registration;

/**
 * Same string as the alias class. Keep both in step when renaming.
 */
public final class GenderViewModelKeyHolder {
    // Class name used as the key of a lazily keyed view model map
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.registration.GenderViewModel";
}
