/*
 * Stores the region settings view model's qualified class name as a static key.
 */
package com.cyrolio.audio.ui.settings.regionsettings;

public final class RegionSettingsViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModel";
}
