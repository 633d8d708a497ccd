/*
 * Holds SettingsViewModel's fully qualified class name in a mutable static.
 */
package com.cyrolio.audio.ui.settings;

public final class SettingsViewModelKeyHolder {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.SettingsViewModel";
}
