/*
 * Stores the same marketing preferences view model class name as MarketingPreferencesViewModelKey.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences;

public final class MarketingPreferencesViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel";
}
