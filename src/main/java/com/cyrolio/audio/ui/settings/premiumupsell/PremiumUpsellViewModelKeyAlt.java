/*
 * Repeats the PremiumUpsellViewModelKey class name in a separate static key.
 */
package com.cyrolio.audio.ui.settings.premiumupsell;

public final class PremiumUpsellViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModel";
}
