/*
 * Repeats the PreferencesViewModelKey class name in a separate static key.
 */
package com.cyrolio.audio.ui.settings.preferences;

public final class PreferencesViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.preferences.PreferencesViewModel";
}
