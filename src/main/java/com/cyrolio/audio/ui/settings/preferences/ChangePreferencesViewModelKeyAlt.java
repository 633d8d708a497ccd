/*
 * Repeats the ChangePreferencesViewModelKey class name in a separate static key.
 */
package com.cyrolio.audio.ui.settings.preferences;

public final class ChangePreferencesViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModel";
}
