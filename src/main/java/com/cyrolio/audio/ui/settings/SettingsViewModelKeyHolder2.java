/*
 * Second, separate holder of the same SettingsViewModel class name.
 */
package com.cyrolio.audio.ui.settings;

public final class SettingsViewModelKeyHolder2 {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.SettingsViewModel";
}
