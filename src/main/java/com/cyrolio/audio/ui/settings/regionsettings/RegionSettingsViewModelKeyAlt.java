/*
 * Repeats the RegionSettingsViewModelKey class name in a separate static key.
 */
package com.cyrolio.audio.ui.settings.regionsettings;

public final class RegionSettingsViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModel";
}
