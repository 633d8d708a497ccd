/*
 * Stores the premium upsell view model's qualified class name as a static key.
 */
package com.cyrolio.audio.ui.settings.premiumupsell;

public final class PremiumUpsellViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModel";
}
