/*
 * Stores the marketing preferences view model's qualified class name as a static key.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences;

public final class MarketingPreferencesViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel";
}
