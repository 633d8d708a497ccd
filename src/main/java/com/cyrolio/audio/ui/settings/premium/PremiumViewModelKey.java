/*
 * Stores the premium view model's qualified class name as a static key.
 */
package com.cyrolio.audio.ui.settings.premium;

public final class PremiumViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.premium.PremiumViewModel";
}
