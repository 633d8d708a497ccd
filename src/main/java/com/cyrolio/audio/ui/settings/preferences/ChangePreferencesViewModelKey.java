/*
 * Stores the change-preferences view model's qualified class name as a static key.
 */
package com.cyrolio.audio.ui.settings.preferences;

public final class ChangePreferencesViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModel";
}
