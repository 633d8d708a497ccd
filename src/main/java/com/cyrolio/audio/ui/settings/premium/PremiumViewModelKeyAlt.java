/*
 * Repeats the PremiumViewModelKey class name in a separate static key.
 */
package com.cyrolio.audio.ui.settings.premium;

public final class PremiumViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.premium.PremiumViewModel";
}
